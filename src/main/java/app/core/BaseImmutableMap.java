/*
 * Abstract lookup contract; subclasses decide how keys are stored and matched.
 */
package app.core;

/** Read side of an immutable map: key lookup and membership. */
public abstract class BaseImmutableMap {
    public abstract boolean containsKey(Object key);

    public abstract Object get(Object key);
}
