/*
 * Packs a data-type depth and a channel count into one int, putting depth in the low three bits
 * and the channel count minus one above them. The class keeps two packed values as constants.
 */
package app.core;

public abstract class ChannelConfig {
    public static final int DEFAULT_CONFIG = encode(0, 1);
    public static final int OTHER_CONFIG;

    static {
        encode(0, 2);
        encode(0, 3);
        encode(0, 4);
        encode(1, 1);
        encode(1, 2);
        encode(1, 3);
        encode(1, 4);
        encode(2, 1);
        encode(2, 2);
        encode(2, 3);
        encode(2, 4);
        encode(3, 1);
        encode(3, 2);
        encode(3, 3);
        encode(3, 4);
        encode(4, 1);
        OTHER_CONFIG = encode(4, 2);
        encode(4, 3);
        encode(4, 4);
        encode(5, 1);
        encode(5, 2);
        encode(5, 3);
        encode(5, 4);
        encode(6, 1);
        encode(6, 2);
        encode(6, 3);
        encode(6, 4);
        encode(7, 1);
        encode(7, 2);
        encode(7, 3);
        encode(7, 4);
    }

    public static final int encode(int depth, int channels) {
        // Both ranges are checked before packing, so an out-of-range value throws rather than
        // spilling into the other field's bits.
        if (channels <= 0 || channels >= 512) {
            throw new UnsupportedOperationException("Channels count should be 1..511");
        } else if (depth < 0 || depth >= 8) {
            throw new UnsupportedOperationException("Data type depth should be 0..7");
        } else
            return (depth & 7) + (channels - 1 << 3);
    }
}
