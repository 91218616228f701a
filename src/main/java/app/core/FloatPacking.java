/*
 * Combines two floats' bit patterns into one long that can be stored or passed as a single value.
 */
package app.core;

/** Packs two floats into one long (first in the high 32 bits). */
public final class FloatPacking {
    private FloatPacking() {
    }

    public static long packFloats(float first, float second) {
        // Masking with 0xFFFFFFFFL stops the sign bits of a negative second value from spreading
        // into the high half. Raw bits keep NaN payloads unchanged.
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
