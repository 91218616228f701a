/*
 * Abstract base that pairs a result drawable, possibly null, with the ImageRequest2 that produced
 * it; only subclasses can be made, through the protected constructor.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** Outcome of an image request: the drawable it produced (may be null on failure) and the request. */
public abstract class ImageResult {
    public final Drawable drawable;
    public final ImageRequest2 request;

    protected ImageResult(Drawable drawable, ImageRequest2 request) {
        this.drawable = drawable;
        this.request = request;
    }
}
