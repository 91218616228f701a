/*
 * A static factory: create returns a new BitmapPreview on each call and passes a null bitmap
 * through as is.
 */
package app.core;

import android.graphics.Bitmap;

/** Pairs a media item with its loaded artwork (null when loading failed). */
public final class PreviewFactory {
    private PreviewFactory() {
    }

    public static BitmapPreview create(Preview preview, Bitmap bitmap) {
        return new BitmapPreview(preview, bitmap);
    }
}
