/*
 * Callback pair for a bitmap load: success hands over the bitmap along with a Glide BitmapPool,
 * and onError signals failure.
 */
package app.core;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapLoadListener {
    void onBitmapLoaded(BitmapPool pool, Bitmap bitmap);

    void onError();
}
