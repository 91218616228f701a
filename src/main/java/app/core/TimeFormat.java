/*
 * Holds two stateless static formatters; the private constructor blocks instantiation.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting: a duration in ms as FFmpeg seconds ("12.345"), or a timestamp with a date pattern. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long durationMs) {
        // Negative durations clamp to zero. For example, 12,345 ms gives 12.345 and 5 ms gives
        // 0.005, always with a dot because the locale is US.
        long ms = Math.max(0L, durationMs);
        return String.format(Locale.US, "%d.%03d", ms / 1000, ms % 1000);
    }

    public static String format(long timeMs, String pattern) {
        // A new formatter is built on each call with the device locale, so text such as month
        // names follows that locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }
}
