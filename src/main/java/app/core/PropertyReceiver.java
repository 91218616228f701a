/*
 * A single put method, which PropertyKey.dispatch calls with itself and the value.
 */
package app.core;

/** Collects the semantics properties a UI node declares. */
public interface PropertyReceiver {
    void put(PropertyKey key, Object value);
}
