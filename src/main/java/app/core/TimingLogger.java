/*
 * A static helper class with a private constructor.
 */
package app.core;

/** Logs how long an FFmpeg step took: its label, the milliseconds since start (wall clock) and a detail. */
public final class TimingLogger {
    private TimingLogger() {
    }

    public static void log(long startMs, String label, String detail) {
        long elapsed = System.currentTimeMillis() - startMs;
        // A null or empty detail adds nothing. For example, a start 1000 ms ago with the label cut
        // logs "FfmpegTiming [cut] 1000ms".
        Logger3.info("FfmpegTiming [" + label + "] " + elapsed + "ms" + (detail == null || detail.isEmpty() ? "" : " " + detail));
    }
}
