/*
 * Turns an accessibility screenshot into a software bitmap for OCR. On success the hardware buffer
 * is wrapped, copied to ARGB_8888 and released. On failure, or on any exception, the callback gets
 * null. Both paths end in OcrCapture.finish with the shared completed flag.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Result of an OCR screenshot: a software copy of the screen bitmap, or null on failure, goes to
 * the callback once (completed is shared with the caller's failure path).
 */
public final class ScreenshotCallback implements AccessibilityService.TakeScreenshotCallback {
    public final long startedAt;
    public final AtomicReference<Boolean> completed;
    public final OcrResultCallback callback;
    public final OcrPageProfile profile;

    public ScreenshotCallback(long startedAt, AtomicReference<Boolean> completed, OcrResultCallback callback, OcrPageProfile profile) {
        this.startedAt = startedAt;
        this.completed = completed;
        this.callback = callback;
        this.profile = profile;
    }

    @Override
    public void onSuccess(AccessibilityService.ScreenshotResult screenshot) {
        Bitmap copy = null;
        // Try-with-resources closes the buffer when the block ends, so the copy has to be made
        // inside the block.
        try (HardwareBuffer buffer = screenshot.getHardwareBuffer()) {
            Bitmap hardware = Bitmap.wrapHardwareBuffer(buffer, screenshot.getColorSpace());
            if (hardware != null) {
                // The software copy outlives the closed buffer, and the wrapped hardware bitmap is
                // recycled right after copying.
                copy = hardware.copy(Bitmap.Config.ARGB_8888, false);
                hardware.recycle();
            }
        } catch (Exception e) {
            // Errors are only logged. Copy keeps whatever was set before the error, and finish
            // still runs below.
            Logger3.error("OcrScreenshotCapture: " + e.getMessage());
        }
        // Logs the milliseconds since startedAt and whether a bitmap was produced.
        Logger3.info("==>>OcrScreenshotCapture 截屏耗时 " + (SystemClock.elapsedRealtime() - startedAt) + "ms ok=" + (copy != null));
        OcrCapture.finish(completed, callback, copy);
    }

    @Override
    public void onFailure(int errorCode) {
        Logger3.error("OcrScreenshotCapture: 截屏失败 code=" + errorCode);
        OcrCapture.finish(completed, callback, null);
    }
}
