/*
 * Two independent helpers: one adds up an encoded field size, the other picks an image scale
 * factor.
 */
package app.core;



import okio.ByteString;
/** Size arithmetic of message fields and decoded images. */
public final class SizeMath {
    private SizeMath() {
    }

    /** ByteString of a length-delimited field: tag, the varint length prefix and the body. */
    public static int prefixedSize(int length, int bodySize, int tagSize) {
        // Only length is varint-sized. With a 1-byte tag, length 300 (2 bytes) and a 300-byte
        // body, the total is 303.
        return tagSize + SizeCalc.sizeOf(length) + bodySize;
    }

    /** Factor that scales src to dst: the larger of the two ratios to fill (scale 0), the smaller to fit (scale 1). */
    public static double sizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        // Fitting 200x100 into 100x100 gives ratios 0.5 and 1.0. Fill takes 1.0 and fit takes 0.5;
        // any scale other than 0 fits.
        return scale == 0 ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
