/*
 * Measures and logs the duration of a named step. begin returns a start time that the caller
 * passes to end. Both use SystemClock.elapsedRealtime, which is monotonic and not affected by
 * wall-clock changes.
 */
package app.core;

import android.os.SystemClock;

/** Times a named step: begin gives the start, end logs the step's name, its milliseconds and a detail. */
public final class PerfTrace {
    private PerfTrace() {
    }

    public static long begin(String name) {
        // The name is not used here; only end writes it into the log.
        return SystemClock.elapsedRealtime();
    }

    public static void end(long start, String name, String detail) {
        Logger3.log("PerfTrace: " + name + " " + (SystemClock.elapsedRealtime() - start) + "ms " + detail);
    }
}
