/*
 * Contract for handing out bitmaps of a given size and config, and for taking them back.
 */
package app.core;

import android.graphics.Bitmap;

/** Supplies frame bitmaps to a decoder and takes them back when they are no longer needed. */
public interface BitmapProvider {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
