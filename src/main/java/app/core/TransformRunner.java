package app.core;

/**
 * Runs a Media3 composition export to a file and waits for it. MediaTransformer is in the build,
 * but its ExportSession runs no media pipeline: a started export never completes nor fails (and it
 * has no cancel()), so waiting on it would hang. Every export reports failure and callers take
 * their FFmpeg / streaming fallback.
 */
public final class TransformRunner {
    private TransformRunner() {
    }

    public static boolean exportComposition(TransformerConfig composition, String targetPath, ProgressTracker progress,
                                            CancelSignal isCancelled) {
        AppLogger.log('W', "Media3Composer: Transformer 不可用，回退 target=" + targetPath);
        return false;
    }
}
