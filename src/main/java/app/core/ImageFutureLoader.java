/*
 * Both methods return a raw ListenableFuture, so callers must cast the value they get.
 */
package app.core;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

/** Loads bitmaps asynchronously from encoded bytes or from a uri. */
public interface ImageFutureLoader {
    ListenableFuture loadFutureForBytes(byte[] data);

    ListenableFuture loadFutureForUri(Uri uri);
}
