/*
 * Message wrapper whose kind does not change the result: getOwner always returns the stored owner,
 * and clone always returns copy(), for every kind including values outside 0 to 4.
 */
package app.core;

public final class TypedDelegate extends MessageLiteBase implements OwnerProvider {
    public final int kind;

    public TypedDelegate(MessageOwner value, int kind) {
        super(value);
        this.kind = kind;
    }

    @Override // app.core.OwnerProvider
    public final MessageOwner getOwner() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
        }
        return this.owner;
    }

    @Override // app.core.MessageLiteBase
    public final Object clone() {
        switch (this.kind) {
            case 0:
                // Cloning hands off to copy() from the base class, so what the copy contains is
                // decided there.
                return copy();
            case 1:
                return copy();
            case 2:
                return copy();
            case 3:
                return copy();
            case 4:
                return copy();
            default:
                return copy();
        }
    }
}
