/*
 * Attempts a fast stream-copy merge of audio files and returns the pipeline's answer unchanged.
 */
package app.core;

import java.util.List;

/** Fast join of audio segments by copying their streams; null means it cannot be used and a slow join is needed. */
public final class ConcatRunner {
    private ConcatRunner() {
    }

    public static Boolean tryConcat(List<String> sourcePaths, String targetPath, Action2 progress,
                                    CancelSignal isCancelled, String logTag) {
        // Turns the Action2 into a ProgressCallback through a method reference; no progress
        // callback stays null instead of becoming a no-op.
        ProgressCallback callback = progress == null ? null : progress::invoke;
        // true or false is the merge result; null tells the caller to fall back to a slow join.
        return PcmSpeedPipelines.tryStreamCopyMerge(sourcePaths, targetPath, callback, isCancelled, logTag);
    }
}
