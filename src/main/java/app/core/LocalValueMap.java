/*
 * Callers are expected to check canProvide before calling provide for a key.
 */
package app.core;

/** The modifier-local values a node provides: which keys it provides, and the value of each. */
public interface LocalValueMap {
    boolean canProvide(ModifierLocalKey key);

    Object provide(ModifierLocalKey key);

    boolean contains(Object key);
}
