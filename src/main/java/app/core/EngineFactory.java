/*
 * Builds a default image loader from the application context, so the loader never keeps an
 * activity passed in alive.
 */
package app.core;

import coil.ImageLoader;

import android.content.Context;

/** Source of the image engine composables draw with when no screen provides one. */
public interface EngineFactory {

    static ImageLoader create(Context context) {
        return new ImageLoader.Builder(context.getApplicationContext()).build();
    }
}
