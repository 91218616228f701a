/*
 * Contract that links a bitmap request to the decoder made for it and to each frame that decoder
 * yields.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

/** Follows the frames decoded for a bitmap request: makes the request's decoder and is told of each finished frame. */
public interface BitmapTracker {
    BitmapResult createDecoder(BitmapRequest request);

    void onFrameReady(BitmapRequest request, Bitmap bitmap, Map<?, ?> extras, int index);
}
