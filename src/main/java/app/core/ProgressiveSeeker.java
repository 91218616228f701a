/*
 * A callback on the probe future whose two outcomes do the same thing, so the export goes on to
 * full-input processing whether the probe succeeds or throws.
 */
package app.core;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Gets the probe of a single clipped input before an export starts. Whatever the probe says (or if it fails),
 * the export then processes the whole input with its clipping: the cut-at-sync-sample shortcut is not taken.
 */
public final class ProgressiveSeeker implements FutureCallback<Object> {
    public MediaTransformer data;
    public long startPosition;
    public long endPosition;
    public ClippingSource owner;

    @Override
    public void onSuccess(Object info) {
        // The probe result is not read; only data is passed on.
        MediaTransformer.processFullInput(data);
    }

    @Override
    public void onFailure(Throwable throwable) {
        MediaTransformer.processFullInput(data);
    }
}
