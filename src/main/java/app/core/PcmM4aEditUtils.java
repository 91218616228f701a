/*
 * Helpers for re-encoding decoded PCM audio into an M4A file. The encoder first rejects an empty
 * PCM file. It then streams the file to the AAC encoder, with optional progress reporting and
 * cancellation, at a bitrate estimated from the source audio. Other helpers test for .m4a/.mp4
 * targets and delete a list of paths.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

public abstract class PcmM4aEditUtils {
    /**
     * Each element must be a String path. A failure on one path is passed to ResultUtils.failure
     * and does not stop deletion of the rest.
     */
    public static void deleteFiles(ArrayList files) {
        for (String path : (ArrayList<String>) files) {
            try {
                new File(path).delete();
            } catch (Throwable e) {
                ResultUtils.failure(e);
            }
        }
    }

    public static boolean encodePcmToM4a(String pcmPath, String m4aPath, int sampleRate, int channels, String sourcePathForBitRate, Action2 progressListener, CancelSignal cancelSignal, int progressStart) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(sourcePathForBitRate, "sourcePathForBitRate");
        long pcmBytes = new File(pcmPath).length();
        // File.length is 0 for a missing file as well as an empty one, so both return false before
        // any output is written.
        if (pcmBytes <= 0) {
            Logger3.log("PcmEditM4aPipeline: 解码 PCM 为空 path=" + pcmPath);
            return false;
        }
        Logger3.log("PcmEditM4aPipeline: 直编 M4A pcmBytes=" + pcmBytes + " path=" + m4aPath);
        FileInputStream stream = new FileInputStream(pcmPath);
        boolean encoded;
        try {
            // Progress runs from progressStart up to 100 and is tracked only when progressStart is
            // below 100; at 100 or more the encoder gets a null tracker.
            encoded = AacM4aEncoder.encodeStream(stream, pcmBytes, m4aPath, sampleRate, channels, estimateBitrate(sourcePathForBitRate), progressStart >= 100 ? null : new ProgressTracker(progressListener, progressStart, 100, 0), cancelSignal::invoke);
        } catch (Throwable e) {
            // On failure the stream is closed, with the error passed along, and then the original
            // throwable propagates.
            try {
                throw e;
            } finally {
                GeometryUtil.closeWithSuppressed(stream, e);
            }
        }
        // Normal path: the stream is closed with no pending error before the result is returned.
        GeometryUtil.closeWithSuppressed(stream, null);
        return encoded;
    }

    public static boolean isM4aOrMp4(String targetPath) {
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        String extension = AudioFileUtils.getExtensionWithDot(targetPath);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
        String extension2_lower = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(extension2_lower, "toLowerCase(...)");
        // The extension is lowercased with Locale.ROOT, so ".M4A" and ".Mp4" also match.
        return extension2_lower.equals(".m4a") || extension2_lower.equals(".mp4");
    }

    public static int estimateBitrate(String sourcePathForBitRate) {
        Intrinsics.checkNotNullParameter(sourcePathForBitRate, "sourcePathForBitRate");
        File sourceFile = new File(sourcePathForBitRate);
        AudioFileInfo probe = AudioProbe.readInfo(sourcePathForBitRate);
        long originalBytes = sourceFile.length();
        // An unreadable source gives a zero bitrate and duration, which ends in the 64 kbps
        // default.
        double originalBitrate = probe != null ? probe.bitrate : 0.0d;
        long durationMs = probe != null ? probe.durationUs / 1000 : 0L;
        Integer targetKbps = null;
        if (!(originalBitrate <= 0.0d) && originalBytes > 0) {
            int estimatedKbps = (int) (originalBitrate / 1000.0d);
            Integer durationSec;
            if (durationMs > 0) {
                // Durations under one second truncate to 0, and then the probe's bitrate alone is
                // used.
                durationSec = (int) (durationMs / 1000.0d);
            } else {
                durationSec = null;
            }
            if (durationSec != null && durationSec.intValue() > 0) {
                // When a positive whole-second duration is known, the estimate is capped by the
                // average bitrate of the source file over that number of seconds.
                targetKbps = Math.min(estimatedKbps, (int) (((originalBytes * 8.0d) / durationSec.intValue()) / 1000.0d));
            } else if (estimatedKbps > 0) {
                targetKbps = estimatedKbps;
            }
        }
        QualityPreset quality = QualityPreset.COMPACT;
        // The result always lies in 1..64. Example: a 96000 bps probe, a 240000-byte file and 60 s
        // give min(96, 240000 × 8 / 60 / 1000 = 32) = 32.
        return targetKbps != null && targetKbps.intValue() > 0 ? Math.min(64, targetKbps.intValue()) : 64;
    }
}
