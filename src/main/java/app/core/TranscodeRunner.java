/*
 * A static facade whose four methods pass their arguments unchanged to FfmpegTranscoder and return
 * its results. Nothing is added or checked here, so timeouts, progress reports, cancellation and
 * file handling all come from FfmpegTranscoder.
 */
package app.core;

import java.util.List;

/** FFmpeg transcoding steps under the names the audio bridge uses; the work is done by {@link FfmpegTranscoder}. */
public final class TranscodeRunner {
    private TranscodeRunner() {
    }

    /** Transcodes one input as the spec says; true when FFmpeg succeeded and the output is there. */
    public static boolean run(FfmpegTranscodeSpec spec, long timeoutMs, ProgressListener onProgress, CancelSignal isCancelled) {
        // timeoutMs, onProgress and isCancelled go through unchanged, so their meaning and limits
        // are FfmpegTranscoder's.
        return FfmpegTranscoder.transcode(spec, timeoutMs, onProgress, isCancelled);
    }

    /** Makes the output's folder and removes an old output file. */
    public static void prepareOutput(String targetPath) {
        FfmpegTranscoder.prepareOutputPath(targetPath);
    }

    /** True when FFmpeg succeeded and the output is a pipe or a non-empty file. */
    public static boolean verifyOutput(String targetPath, boolean success) {
        // success is FFmpeg's own outcome passed in by the caller; the file check is combined with
        // it rather than replacing it.
        return FfmpegTranscoder.isOutputReady(targetPath, success);
    }

    /** Concatenates two or more segments and encodes the result. */
    public static boolean concatAndEncode(List<String> paths, String targetPath, int sampleRate, int channels, AudioCodec codec,
                                          int bitRateKbps, long timeoutMs, ProgressListener onProgress, CancelSignal isCancelled) {
        // Arguments keep the same order; sampleRate, channels, codec and bitRateKbps are handed on
        // for the encode after concatenation.
        return FfmpegTranscoder.concatSegments(paths, targetPath, sampleRate, channels, codec, bitRateKbps, timeoutMs, onProgress, isCancelled);
    }
}
