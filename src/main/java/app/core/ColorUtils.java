/*
 * Reads and prints colors packed into a long, where the low six bits pick the color space and
 * decide how the alpha bits are read.
 */
package app.core;

/** Helpers for packed 64-bit colors (sRGB: ARGB in the high 32 bits, color space id 0 in the low 6). */
public final class ColorUtils {
    /** The packed value of an unspecified color. */
    public static final long UNSPECIFIED = 16L;
    /**
     * An alias of UNSPECIFIED, so both names compare equal under isSameColor.
     */
    public static final long NO_COLOR = UNSPECIFIED;

    private ColorUtils() {
    }

    public static boolean isSameColor(long a, long b) {
        return a == b;
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static float alphaOf(long value) {
        // A zero color space id means sRGB with 8-bit alpha in the top byte; for example, top byte
        // 0xFF gives 255/255 = 1.0.
        if ((value & 0x3fL) == 0L) {
            return ((value >>> 56) & 0xffL) / 255f;
        }
        // Any other color space stores a 10-bit alpha starting at bit 6, scaled by 1023, so 0x3ff
        // gives 1.0.
        return ((value >>> 6) & 0x3ffL) / 1023f;
    }

    public static String colorToString(long value) {
        return "Color(0x" + Long.toHexString(value) + ")";
    }
}
