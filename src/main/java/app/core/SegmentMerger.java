/*
 * A static entry point that adapts the progress callback, then leaves the concatenation to
 * FfmpegBridge.
 */
package app.core;

import java.util.List;

/** Joins audio segments into one file through FFmpeg, running fallback when FFmpeg cannot (see FfmpegBridge.concatSegments). */
public final class SegmentMerger {
    private SegmentMerger() {
    }

    public static boolean merge(List sourcePaths, String targetPath, Action2 progress, CancelSignal cancelled, CancelSignal fallback) {
        // A null progress stays null, and a ProgressListener is passed on as it is. Any other
        // Action2 is wrapped, so each value is forwarded to its invoke.
        ProgressListener listener = progress == null || progress instanceof ProgressListener ? (ProgressListener) progress
                : new ProgressListener() {
                    @Override
                    public Object invoke(Object value) {
                        return progress.invoke(value);
                    }
                };
        return FfmpegBridge.concatSegments(sourcePaths, targetPath, listener, cancelled, fallback);
    }
}
