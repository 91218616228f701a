/*
 * Exposes a pooled Bitmap as a value resource and hands it back to its Glide pool on reset.
 */
package app.core;


import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Bitmap;

/** A bitmap held as an image resource; releasing it returns the bitmap to its pool for reuse. */
public final class PooledBitmap implements ValueSource {
    public final BitmapPool pool;
    public final Bitmap bitmap;

    public PooledBitmap(BitmapPool pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    @Override
    public Class getType() {
        return Bitmap.class;
    }

    @Override
    public int size() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public void reset() {
        // The pool may keep or recycle the bitmap, so it must not be drawn or read after reset,
        // even though get still returns it.
        pool.put(bitmap);
    }
}
