/*
 * Static audio-file helpers that pass their work on to AudioProbe and PcmM4aEditUtils.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

/** Bit rate of a source file, AAC target detection, M4A encoding of a source and temp file clean-up. */
public final class BitRateReader {
    private BitRateReader() {
    }

    public static int read(String path) {
        // read and readBitRate make the same AudioProbe call.
        return AudioProbe.readBitrate(path);
    }

    public static int readBitRate(String path) {
        return AudioProbe.readBitrate(path);
    }

    /** True for targets written as AAC in an MP4 container (.m4a, .mp4, .aac). */
    public static boolean isAacPath(String path) {
        // Locale.ROOT keeps the case folding independent of the device locale, so "SONG.M4A"
        // matches.
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".m4a") || lower.endsWith(".mp4") || lower.endsWith(".aac");
    }

    public static void deleteAll(List paths) {
        for (Object path : paths) {
            // Each entry goes through String.valueOf, and a failed delete is ignored, so missing
            // files are skipped without notice.
            new File(String.valueOf(path)).delete();
        }
    }

    /** Encodes the PCM at inputPath to M4A, with the bit rate of bitrateProbePath; progress starts at progressStart. */
    public static boolean encodeToAac(String inputPath, String outputPath, int channels, int sampleRate, String bitrateProbePath,
            DecodeSource progress, CancelSignal cancel, int progressStart) throws FileNotFoundException {
        // The callee takes sampleRate before channels, which is the reverse of this method's
        // parameter order.
        return PcmM4aEditUtils.encodePcmToM4a(inputPath, outputPath, sampleRate, channels, bitrateProbePath, progress, cancel, progressStart);
    }
}
