/*
 * Exposes Bitmap's JPEG compress format as one shared constant.
 */
package app.core;

import android.graphics.Bitmap;

public abstract class ImageFormatHolder {
    public static final Bitmap.CompressFormat JPEG_FORMAT = Bitmap.CompressFormat.JPEG;
}
