/*
 * Static entry points that forward to Transcoder. transcodeToStream writes decoded PCM into a
 * stream the caller owns, and twoStageDecode decodes and resamples into outputPath. Both return
 * the transcoder's success flag unchanged.
 */
package app.core;

import java.io.OutputStream;

/** Decodes audio to PCM in the target format: straight into a stream, or in two stages through a temporary file. */
public final class DecodeTranscoder {
    private DecodeTranscoder() {
    }

    public static boolean transcodeToStream(ProgressTracker progress, TargetFormat format, CancelSignal isCancelled,
                                            OutputStream output, String sourcePath) {
        return Transcoder.mergeToStream(progress, format, isCancelled, output, sourcePath);
    }

    /**
     * The argument order differs from Transcoder.decodeAndResampleToFile, which takes the tracker
     * first.
     */
    public static boolean twoStageDecode(TargetFormat format, CancelSignal isCancelled, ProgressTracker progress,
                                         String sourcePath, String outputPath) {
        return Transcoder.decodeAndResampleToFile(progress, format, isCancelled, sourcePath, outputPath);
    }
}
