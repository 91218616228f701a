/*
 * Static uri check used by the image loader's mappers; it has no state.
 */
package app.core;

import android.net.Uri;

import java.util.List;

/** Uri checks of the image loader's mappers. */
public final class UriUtils {
    private UriUtils() {
    }

    /** True for file:///android_asset/... uris, which are read from assets rather than as files. */
    public static boolean isExcludedUri(Uri uri) {
        // Any non-file scheme, such as content or http, is never excluded.
        if (!"file".equals(uri.getScheme())) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return !segments.isEmpty() && "android_asset".equals(segments.get(0));
    }
}
