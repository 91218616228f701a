/*
 * getX and getY are static and take any packed long, not only this box's packedValue.
 */
package app.core;

/** Boxed offset: x and y as float bits in one long (x high). */
public final class PackedOffset {
    public static final int ZERO = 0;
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * The shift and cast keep the high 32 bits, which are read as float bits.
     */
    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
