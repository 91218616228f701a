/*
 * Keeps one shared instance in INSTANCE; the class has no state or methods.
 */
package app.core;

public final class CairnMessageEncoder {
    public static final CairnMessageEncoder INSTANCE = new CairnMessageEncoder();
}
