/*
 * A final holder of one int, kind, set once in the constructor; it has no behaviour.
 */
package app.core;

/** Shared constant object of one kind (3, 12, 27), kept in static slots and holders. */
public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
