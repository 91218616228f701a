/*
 * Exposes TypedPersistentMap.EMPTY2 under the name DEFAULT for shared use.
 */
package app.core;

public abstract class Defaults5 {
    public static final TypedPersistentMap DEFAULT = TypedPersistentMap.EMPTY2;
}
