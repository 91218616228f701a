/*
 * Wraps two floats packed into one long, with the first in the high 32 bits and the second in the
 * low 32 bits. Equality and hashing use the raw long, and toString prints "(x, y)" through
 * DpValue.format. UNSPECIFIED is the pair NaN, NaN, and it is printed as a fixed label.
 */
package app.core;

public final class DpOffset {
    public static final long UNSPECIFIED;
    public static final int ZERO;
    public final long packedValue;

    static {
        ZERO = 0;
        float zero = 0;
        Sizes.pack(zero, zero);
        UNSPECIFIED = Sizes.pack(Float.NaN, Float.NaN);
    }

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DpOffset) {
            return this.packedValue == ((DpOffset) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the two 32-bit halves together, so both coordinates affect the hash.
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long packed = this.packedValue;
        // Comparing raw bits lets the NaN pair match itself, which a float comparison could not
        // do.
        if (packed == UNSPECIFIED) {
            return "DpOffset.Unspecified";
        }
        StringBuilder sb = new StringBuilder("(");
        if (packed == UNSPECIFIED) {
            throw new IllegalStateException("DpOffset is unspecified".toString());
        }
        // The high 32 bits are read back as the float bits of the first coordinate.
        sb.append(DpValue.format(Float.intBitsToFloat((int) (packed >> 32))));
        sb.append(", ");
        if (packed == UNSPECIFIED) {
            throw new IllegalStateException("DpOffset is unspecified".toString());
        }
        // The mask keeps the low 32 bits, which hold the second coordinate.
        sb.append(DpValue.format(Float.intBitsToFloat((int) (4294967295L & packed))));
        sb.append(')');
        return sb.toString();
    }

}
