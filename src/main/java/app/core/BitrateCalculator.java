/*
 * Works out the output sample rate and the source bit rate that a conversion's size estimate
 * starts from.
 */
package app.core;

/** Figures for the size estimate of a format conversion. */
public final class BitrateCalculator {
    private BitrateCalculator() {
    }

    /** The sample rate a conversion writes for a source rate: kept within 8000..48000 Hz. */
    public static int outputSampleRate(int sourceSampleRate) {
        // 4000 becomes 8000, 44100 stays 44100, and 96000 becomes 48000.
        return MathUtils.clamp(sourceSampleRate, 8000, 48000);
    }

    /** The source's average bit rate in kbps from its size (less offset bytes that are not audio) and duration; null when unknown. */
    public static Integer estimateBitrate(long fileSize, double durationSeconds, long offset) {
        long audioBytes = fileSize - offset;
        // The negated test also rejects a NaN duration, because NaN > 0 is false.
        if (audioBytes <= 0 || !(durationSeconds > 0.0d)) {
            return null;
        }
        // 1,000,000 bytes over 8 seconds with offset 0 gives 8,000,000 bits / 8 / 1000 = 1000
        // kbps, and the cast drops any fraction.
        return (int) (audioBytes * 8.0d / durationSeconds / 1000.0d);
    }
}
