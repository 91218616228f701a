/*
 * Wraps a packed long unit and names it in toString: 0 is Unspecified, 1 shifted left by 32
 * (4294967296) is Sp, 2 shifted left by 32 is Em, and anything else is Invalid. Equality and hash
 * use the raw value.
 */
package app.core;

public final class TextUnitKind {
    public final long packedValue;

    @Override
    public final String toString() {
        long textUnit = this.packedValue;
        return isSame(textUnit, 0L) ? "Unspecified" : isSame(textUnit, 4294967296L) ? "Sp" : isSame(textUnit, 8589934592L) ? "Em" : "Invalid";
    }

    public TextUnitKind(long j) {
        this.packedValue = j;
    }

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TextUnitKind) && this.packedValue == ((TextUnitKind) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
