package app.core;


import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Bitmap;

/**
 * Load callback. PreflightOk passes the pool and the bitmap, and failure carries no details.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(BitmapPool pool, Bitmap bitmap);

    void onError();
}
