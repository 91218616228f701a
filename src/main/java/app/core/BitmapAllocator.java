/*
 * Single-method contract that callers implement to supply a bitmap of a given size and config.
 */
package app.core;

import android.graphics.Bitmap;

/** Makes a new bitmap of the given size and config. */
public interface BitmapAllocator {
    Bitmap createBitmapFromConfig(int width, int height, Bitmap.Config config);
}
