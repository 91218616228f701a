/*
 * Static helpers for offsets packed into one long, plus float trigonometry; unpackX and unpackY
 * simply call xOf and yOf.
 */
package app.core;

/** Packed 2D offsets (x in the high 32 bits, y in the low, as float bits) and float trigonometry. */
public final class Angle {
    public static final long ZERO = 0L;
    public static final long ROUNDED_RECT = ZERO;
    public static final int DEFAULT = 0;
    public static final int AXIS_START = 0;

    private Angle() {
    }

    public static float xOf(long packed) {
        // The int cast keeps the top 32 bits. For example, packing 1f and 2f gives
        // 0x3F80000040000000, which unpacks to x 1f here and y 2f below.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float yOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static float unpackX(long packed) {
        return xOf(packed);
    }

    public static float unpackY(long packed) {
        return yOf(packed);
    }

    /** Distance of the offset from the origin. */
    public static float length(long packed) {
        float x = xOf(packed);
        float y = yOf(packed);
        // Computed in double and then narrowed to float; the offset (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }
}
