/*
 * Sets up an ImageDecoder after the header is read and before pixels are decoded, so these
 * settings apply to that decode.
 */
package app.core;

import android.graphics.ImageDecoder;

/** Decodes at the requested size (when both sides are set) and in software memory. */
public final class ImageDecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;
    private final CacheOptions options;

    public ImageDecodeHeaderListener(int width, int height, CacheOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // If either side is zero or negative, for example 200 by 0, no target size is set and the
        // image decodes at full size.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
        // Software allocation gives a bitmap whose pixels can be read and changed, unlike a
        // hardware bitmap.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
