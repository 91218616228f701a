/*
 * Guards a capture result so its callback runs at most once.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Ends one OCR screenshot capture: the first finish hands the result (null on failure) to the callback. */
public final class OcrCapture {
    private OcrCapture() {
    }

    public static void finish(AtomicReference<Boolean> completed, OcrResultCallback callback, Object result) {
        // Only the first caller wins, because compareAndSet compares by identity. The reference
        // must start as Boolean.FALSE; a null start never matches, and then the callback never
        // runs.
        if (completed.compareAndSet(Boolean.FALSE, Boolean.TRUE)) {
            callback.invoke(result);
        }
    }
}
