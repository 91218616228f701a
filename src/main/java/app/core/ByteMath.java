/*
 * Converts a signed long to the double of its unsigned value.
 */
package app.core;

/** Unsigned number helpers. */
public final class ByteMath {
    private ByteMath() {
    }

    /** The value read as an unsigned 64-bit number. */
    public static double toUnsigned(long value) {
        if (value >= 0) {
            return (double) value;
        }
        // The unsigned shift halves the bit pattern into a non-negative long, and doubling it plus
        // the low bit restores the value, so -1 gives about 1.8446744073709552E19.
        return (double) (value >>> 1) * 2.0 + (value & 1L);
    }
}
