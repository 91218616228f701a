/*
 * Resolves the drawable without loading anything when one was given directly.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Picks an image request's drawable: the drawable set on it, else its resource, else the default. */
public final class DrawableResolver {
    private DrawableResolver() {
    }

    public static Drawable resolve(ImageRequest2 request, Drawable drawable, Integer resId, Drawable fallback) {
        if (drawable != null) {
            return drawable;
        }
        // A resource id of 0 counts as no resource and falls through to the fallback. Otherwise
        // the resource is loaded with the request's context.
        if (resId != null && resId != 0) {
            return ContextCompat.getDrawable(request.context, resId);
        }
        return fallback;
    }
}
