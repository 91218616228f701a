/*
 * Immutable pairing of a bitmap with its raw extras map; the map is kept by reference, as given.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

/** A bitmap held by a memory cache, with the extras stored alongside it. */
public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map extras;

    public CachedBitmap(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
