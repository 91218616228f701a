/*
 * Checks a stream-copied join by comparing the probed output duration with the sum of the input
 * durations. record logs a committed output with both figures.
 */
package app.core;

import java.util.List;

/**
 * Judges a stream-copied (fast path) join by its length: the output must exist and last about
 * as long as the inputs together.
 */
public final class FastPathGate {
    private FastPathGate() {
    }

    /** True when the output at outputPath must be rejected for these input durations (seconds). */
    public static boolean accepts(List<? extends Number> durations, String outputPath) {
        double inputSeconds = ListUtils2.sum(durations);
        AudioFileInfo output = AudioProbe.probeAudioFile(outputPath);
        double outputSeconds = output != null ? output.durationSeconds : 0.0d;
        // A failed probe, or a duration that is zero, negative or NaN, returns true here.
        if (!(outputSeconds > 0.0d)) {
            return true;
        }
        // The tolerance is the larger of 1 s and 2% of the input sum. Inputs totalling 70 s allow
        // 1.4 s, so an output of 71 s returns false and one of 72 s returns true.
        return Math.abs(outputSeconds - inputSeconds) > Math.max(1.0d, inputSeconds * 0.02d);
    }

    public static void record(String tag, String outputPath, List<? extends Number> durations) {
        AudioFileInfo output = AudioProbe.probeAudioFile(outputPath);
        Logger3.log(tag + ": committed path=" + outputPath + " inputSum=" + ListUtils2.sum(durations)
                + " output=" + (output != null ? output.durationSeconds : 0.0d));
    }
}
