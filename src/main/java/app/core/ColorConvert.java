/*
 * packScale puts scaleX's float bits in the high word and scaleY's in the low word, masking Y so
 * that a negative Y does not sign-extend over X. toArgb takes the high word back.
 */
package app.core;

/** Packed value helpers: a pair of scale factors in one long, and an sRGB packed color to ARGB. */
public final class ColorConvert {
    private ColorConvert() {
    }

    public static long packScale(float scaleX, float scaleY) {
        return ((long) Float.floatToRawIntBits(scaleX) << 32) | (Float.floatToRawIntBits(scaleY) & 0xffffffffL);
    }

    /** The ARGB int of a packed sRGB color (ARGB in the high 32 bits). */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
