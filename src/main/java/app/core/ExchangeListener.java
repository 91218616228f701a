/*
 * An immutable pair of an int kind and an owner object, both set once by the constructor.
 */
package app.core;

/** A listener registered with an Exchange for its owner (kind 5: a FloatSessionBase, added on start, removed on stop). */
public final class ExchangeListener {
    public final int kind;
    public final Object owner;

    public ExchangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
