/*
 * Height is masked so its sign can't spill into width: pack(1920, 1080) is (1920L << 32) | 1080.
 */
package app.core;

/**
 * Packs an integer size into one long: width in the high 32 bits, height in the low 32 bits.
 */
public final class IntSizes {
    private IntSizes() {
    }

    public static long pack(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
