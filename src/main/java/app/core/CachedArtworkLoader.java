/*
 * Wraps another BitmapLoader. Mime checks and byte decoding pass straight through, while loads by
 * uri go through an LRU map of futures keyed by uri.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

/** Artwork loader that keeps the last few loads by uri, so a repeated uri is not fetched again. */
public final class CachedArtworkLoader implements BitmapLoader {
    public final BitmapLoader loader;
    /**
     * Holds futures rather than bitmaps, so a second request for a uri that is still loading
     * shares the same pending load. Android's LruCache counts each entry as one, so maxEntries is
     * an entry count and must be positive.
     */
    private final LruCache<Uri, ListenableFuture<Bitmap>> cache;

    public CachedArtworkLoader(int maxEntries, BitmapLoader loader) {
        this.loader = loader;
        this.cache = new LruCache<>(maxEntries);
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return loader.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return loader.decodeBitmap(data);
    }

    @Override
    public synchronized ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        // The method is synchronized, so the lookup and put act as one step and two threads asking
        // for a new uri cannot both start a load.
        ListenableFuture<Bitmap> future = cache.get(uri);
        if (future == null) {
            future = loader.loadBitmap(uri);
            cache.put(uri, future);
        }
        return future;
    }
}
