/*
 * Adds the cause to ImageResult; the drawable and the request go to the superclass constructor.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A failed image request: the error drawable, if any, and the cause. */
public final class LoadFailure extends ImageResult {
    public final Throwable throwable;

    public LoadFailure(Drawable drawable, ImageRequest2 request, Throwable throwable) {
        super(drawable, request);
        this.throwable = throwable;
    }
}
