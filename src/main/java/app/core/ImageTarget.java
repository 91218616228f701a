/*
 * Load callbacks bring Drawable placeholder or error images and a raw Object resource. getSize and
 * removeCallback register and drop a size callback.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Where a loaded image goes: sizing, load lifecycle callbacks and the request bound to it. */
public interface ImageTarget {
    void getSize(Tag2 callback);

    void removeCallback(Tag2 callback);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable error);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(Object resource);

    void setRequest(Node request);

    Node getRequest();

    void onStart();

    void onStop();

    void onDestroy();

    /**
     * The default ignores handle and passes the bitmap on as the resource; an implementation
     * overrides this to use handle.
     */
    default void apply(Bitmap bitmap, Handle handle) {
        onResourceReady(bitmap);
    }
}
