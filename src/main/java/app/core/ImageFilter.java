/*
 * Wraps a platform ColorFilter in a holder whose field is set once by the constructor.
 */
package app.core;

import android.graphics.ColorFilter;

/** A colour filter to draw an image with. */
public final class ImageFilter {
    public final ColorFilter nativeFilter;

    public ImageFilter(ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
