/*
 * Value wrapper around a packed int of keyboard modifiers; equality and hash use only the packed
 * value.
 */
package app.core;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ')';
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof PointerKeyboardModifiers) && this.packedValue == ((PointerKeyboardModifiers) other).packedValue;
    }

    @Override
    public int hashCode() {
        return this.packedValue;
    }
}
