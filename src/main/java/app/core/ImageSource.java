/*
 * Immutable holder; the bitmap reference is fixed, but the pixels it holds are not.
 */
package app.core;

import android.graphics.Bitmap;

/** An image to draw, backed by a bitmap. */
public final class ImageSource {
    public final Bitmap bitmap;

    public ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
