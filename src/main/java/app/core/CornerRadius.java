/*
 * Treats a long as two packed floats, with x in the high 32 bits and y in the low 32 bits, and
 * reads, compares and prints them, with ZERO built by Sizes.pack.
 */
package app.core;

public abstract class CornerRadius {
    public static final int ZERO_INT = 0;

    public static final boolean areEqual(long l, long l1) {
        return l == l1;
    }

    public static final float getX(long l) {
        return Float.intBitsToFloat((int) (l >> 32));
    }

    public static final float getY(long l) {
        // The mask keeps only the low 32 bits, so the high half never leaks into y.
        return Float.intBitsToFloat((int) (l & 4294967295L));
    }

    public static String describe(long l) {
        // Equal halves print in the one-value circular form and unequal halves in the two-value
        // elliptical form.
        return getX(l) == getY(l) ? "CornerRadius.circular(" + FloatFormat.format(getX(l)) + ')' : "CornerRadius.elliptical(" + FloatFormat.format(getX(l)) + ", " + FloatFormat.format(getY(l)) + ')';
    }

    public static final long ZERO = Sizes.pack(0.0f, 0.0f);

}
