/*
 * Gives the pixel size of one side of a drawing target, or a sentinel when the side is undefined,
 * and lists the configs a transformed bitmap may keep.
 */
package app.core;

import android.graphics.Bitmap;

/** Target sizes for drawing a drawable into a bitmap. */
public final class BitmapSizing {
    /** Configs a transformed bitmap may keep; any other is redrawn as ARGB_8888. */
    public static final Bitmap.Config[] configs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private BitmapSizing() {
    }

    /** A PixelSize side in pixels; an undefined side is the smallest int when filling (scale 0) and the largest when fitting. */
    public static int toPixels(Object dimension, int scale) {
        if (dimension instanceof PixelSize) {
            return ((PixelSize) dimension).px;
        }
        // Any dimension that is not a PixelSize takes this branch, null included: scale 0 gives
        // Integer.MIN_VALUE and every other scale gives Integer.MAX_VALUE.
        return scale == 0 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
