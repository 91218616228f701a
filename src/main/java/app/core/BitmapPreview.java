/*
 * Pairs a preview with its bitmap in one object whose two references are final.
 */
package app.core;

import android.graphics.Bitmap;

/** A media item's preview together with its loaded artwork (null when loading failed). */
public final class BitmapPreview {
    public final Preview preview;
    public final Bitmap bitmap;

    public BitmapPreview(Preview preview, Bitmap bitmap) {
        this.preview = preview;
        this.bitmap = bitmap;
    }
}
