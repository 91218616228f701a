/*
 * The duration string is the single source of truth. setPart parses it, replaces one part and
 * writes it back, and durationMillis parses it again. values mirrors a part only when the array is
 * long enough.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * State of the record-duration dialog: the duration shown as "HH:MM:SS", the picked hours,
 * minutes and seconds, the dialog and the callback that gets the confirmed text and milliseconds.
 */
public final class DurationPickerDialog {
    public Integer[] values;
    public String duration;
    public Function2 callback;
    public AlertDialog dialog;

    /** Sets hours (0), minutes (1) or seconds (2) and rewrites duration to match. */
    public void setPart(int index, int value) {
        // duration must be non-null and numeric. Missing parts count as 0, so "05" reads as 5, 0,
        // 0, and setPart(2, 30) then gives "05:00:30".
        String[] parts = duration.split(":");
        int[] hms = new int[3];
        for (int i = 0; i < 3; i++) {
            hms[i] = i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        }
        hms[index] = value;
        if (values != null && index < values.length) {
            values[index] = value;
        }
        duration = String.format(Locale.ROOT, "%02d:%02d:%02d", hms[0], hms[1], hms[2]);
    }

    /** The duration in milliseconds. */
    public long durationMillis() {
        String[] parts = duration.split(":");
        long seconds = 0L;
        for (String part : parts) {
            // Each part multiplies the running total by 60. "01:02:03" gives (1 × 60 + 2) × 60 + 3
            // = 3723 s, which is 3723000 ms, and "90" alone gives 90 s.
            seconds = seconds * 60L + Long.parseLong(part.trim());
        }
        return seconds * 1000L;
    }
}
