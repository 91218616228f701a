/*
 * Static packer. Masking y keeps a negative y from sign-extending over x, so pack(1, -1) is
 * 0x00000001FFFFFFFF.
 */
package app.core;

/**
 * Packs an integer offset into one long: x in the high 32 bits, y in the low 32 bits.
 */
public final class IntOffsets {
    private IntOffsets() {
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
