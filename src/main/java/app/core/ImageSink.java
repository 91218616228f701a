/*
 * Takes decoded bitmaps keyed by CacheKey, with a raw Map of extras.
 */
package app.core;

/** Receives decoded images. */
public interface ImageSink {
    CachedBitmap createResult(CacheKey key);

    void onBitmap(CacheKey key, android.graphics.Bitmap bitmap, java.util.Map extras);
}
