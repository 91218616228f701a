/*
 * Sums the expected length, probes the output file and compares the two. It only logs and never
 * throws or returns a result.
 */
package app.core;

import java.util.List;

/** Checks a merged file: its probed duration should match the sum of the input durations. */
public final class DurationVerifier {
    private DurationVerifier() {
    }

    /** Logs a warning when the output is off by more than 1 s or 1 % of the expected length. */
    public static void verify(String tag, String outputPath, List<Double> durations) {
        double expected = 0.0d;
        for (Double seconds : durations) {
            // A null entry counts as zero seconds.
            expected += seconds == null ? 0.0d : seconds;
        }
        AudioFileInfo info = AudioProbe.probe(outputPath);
        double actual = info == null ? 0.0d : info.durationSeconds;
        // A failed probe returns null, which gives an actual of 0, so the check is skipped with an
        // info line. An empty list does the same through an expected of 0.
        if (expected <= 0.0d || actual <= 0.0d) {
            Logger3.info(tag + ": duration not checked expected=" + expected + " actual=" + actual + " path=" + outputPath);
            return;
        }
        // The tolerance is the larger of 1 s and 1 %. An expected 300 s allows 3 s, and an
        // expected 50 s allows 1 s.
        if (Math.abs(actual - expected) > Math.max(1.0d, expected * 0.01d)) {
            Logger3.warn(tag + ": duration mismatch expected=" + expected + " actual=" + actual + " path=" + outputPath);
        }
    }
}
