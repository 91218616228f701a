/*
 * Validates the duration, resolves the source through AudioEngine and probes its format. It then
 * asks FfmpegBridge.shared to re-encode the trimmed range, with progress scaled into 5-100 and a
 * FileDownloadTask built from the same paths, range, format and cancel check.
 */
package app.core;

/**
 * Cuts durationMs of audio starting at startMs into targetPath: FFmpeg re-encodes the range, and
 * when FFmpeg is missing or fails the range is decoded to PCM and encoded to the target.
 */
public final class AudioCutter {
    private AudioCutter() {
    }

    public static boolean cutAudio(String sourcePath, String targetPath, long startMs, long durationMs,
                                   DecodeSource decodeSource, NegatedCheck cancelled) {
        // A non-positive duration fails before any file is touched.
        if (durationMs <= 0) {
            Logger3.info("AudioEngine.cutAudio: duration 无效 durationMs=" + durationMs);
            return false;
        }
        sourcePath = AudioEngine.INSTANCE.resolveSourcePath(sourcePath);
        // A cancel at this point returns false before any probing.
        if ((Boolean) cancelled.get()) {
            return false;
        }
        // A null probe fails. Otherwise, a 22050 Hz 6-channel source becomes 24000 Hz stereo
        // below, and a 48000 Hz mono source is kept as it is.
        TargetFormat srcFormat = AudioEngine.probeFormat(sourcePath);
        if (srcFormat == null) {
            return false;
        }
        // The PCM fallback writes at least 24000 Hz with 1-2 channels; an invalid format gives
        // 24000 Hz stereo.
        TargetFormat targetFmt = srcFormat.isValid()
                ? new TargetFormat(srcFormat.sampleRate >= 24000 ? srcFormat.sampleRate : 24000,
                        MathUtils.clamp(srcFormat.channels, 1, 2))
                : new TargetFormat(24000, 2);
        Logger3.info("AudioEngine.cutAudio: FFmpeg 重编码 start=" + startMs + "ms duration=" + durationMs + "ms");
        // The progress set here equals the 5 passed as the start of the ProgressTracker range.
        decodeSource.setProgress(5);
        return FfmpegBridge.shared.transcodeWithTrim(sourcePath, targetPath, startMs, durationMs,
                new ProgressTracker(decodeSource, 5, 100, 0), cancelled,
                new FileDownloadTask(sourcePath, targetPath, targetFmt, startMs, durationMs, decodeSource, cancelled));
    }
}
