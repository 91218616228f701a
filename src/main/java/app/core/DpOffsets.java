/*
 * Static helper with no instances; pack is its only operation.
 */
package app.core;

/** Packs a dp offset into one long: x in the high 32 bits, y in the low 32 bits (raw float bits). */
public final class DpOffsets {
    private DpOffsets() {
    }

    public static long pack(float x, float y) {
        // The mask keeps a negative y's sign bits out of x's half. Without it, y = -1f would fill
        // the top 32 bits with ones.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
