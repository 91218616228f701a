/*
 * of only calls pack, so both give the same long.
 */
package app.core;

/** Packs a width and height into one long, each float's bits in one half (width high). */
public final class Sizes {
    private Sizes() {
    }

    public static long pack(float width, float height) {
        // Raw bits keep -0.0 and NaN exact; masking height stops its sign bit from filling the
        // width half.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static long of(float width, float height) {
        return pack(width, height);
    }
}
