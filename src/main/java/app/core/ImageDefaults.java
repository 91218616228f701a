/*
 * Holds the compression format constant; the private constructor stops instances.
 */
package app.core;

import android.graphics.Bitmap;

/** Defaults of image compression: JPEG output. */
public final class ImageDefaults {
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    private ImageDefaults() {
    }
}
