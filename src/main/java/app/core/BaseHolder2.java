/*
 * Stores the default instance that the subclass constructor passes in; the field is never
 * reassigned.
 */
package app.core;

/** Builder of a generated message, started from that message type's default instance. */
public abstract class BaseHolder2 {
    public final Object defaultInstance;

    protected BaseHolder2(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
