/*
 * Trims a raw PCM file to a time span. The end is clamped to the file's length, and the cut itself
 * is left to PcmOperations.cutPcm.
 */
package app.core;

import java.io.File;

/** Cuts the [startMs, endMs) span out of a raw 16-bit PCM file; an end past the file means up to its end. */
public final class PcmTrimmer {
    private PcmTrimmer() {
    }

    public static boolean trim(String inputPath, String outputPath, long startMs, long endMs, int sampleRate, int channels) {
        // Duration is bytes * 1000 / (2 * channels * sampleRate); the max with 1 avoids dividing
        // by zero. For example, 1,764,000 bytes at 44100 Hz stereo gives 10000 ms.
        long fileMs = new File(inputPath).length() * 1000L / Math.max(2L * channels * sampleRate, 1L);
        // cutPcm takes a start and a duration, so an end of 15000 against that 10000 ms file
        // becomes 10000 - startMs.
        return PcmOperations.cutPcm(inputPath, outputPath, startMs, Math.min(endMs, fileMs) - startMs, sampleRate, channels);
    }
}
