/*
 * Cache contract in which get looks up by Key, render stores under a CacheKey, and trimMemory
 * takes a trim level.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

/** Memory cache of decoded bitmaps: lookup by key, storing a bitmap with its extras and size in bytes, and trimming. */
public interface BitmapCache {
    CachedBitmap get(Key key);

    void render(CacheKey key, Bitmap bitmap, Map extras, int size);

    void trimMemory(int level);
}
