/*
 * Abstract base for drag handling. Subclasses decide which view can be captured, clamp its
 * horizontal and vertical positions, and react to position changes, releases with velocity, and
 * drag-state changes. The drag ranges default to 0 and onViewCaptured does nothing. A separate
 * static helper logs elapsed timings.
 */
package app.core;

import android.view.View;

public abstract class ViewDragCallback {
    /**
     * Logs the time elapsed since startMs. extra must be non-null, and is appended after a space
     * unless extra is blank.
     */
    public static void logFfmpegTiming(long startMs, String stage, String extra) {
        // A null extra fails here, before the message is built.
        Intrinsics.checkNotNullParameter(extra, "extra");
        // For example, if startMs was 1000 ms ago and extra is blank, the line reads
        // "FfmpegTiming: encode elapsed=1000ms" for stage "encode".
        AppLogger.logChunked('I', null, "FfmpegTiming: " + stage + " elapsed=" + (System.currentTimeMillis() - startMs) + "ms" + (StringUtils.isBlank(extra) ? "" : " ".concat(extra)), false);
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onViewCaptured(View view, int i) {
    }

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);
}
