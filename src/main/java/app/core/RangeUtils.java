/*
 * Static helpers over int and long; coerceIn does the same as the int clamp.
 */
package app.core;

/** Clamping and range helpers in the manner of Kotlin's coerce functions. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int clamp(int value, int min, int max) {
        // When min exceeds max, min wins because Math.max is applied last: clamp(5, 10, 0) gives
        // max(10, min(0, 5)) = 10.
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static long coerceAtLeast(long value, long min) {
        return Math.max(value, min);
    }

    /** True when [start, end] lies within [min, max]. */
    public static boolean isInRange(int min, int max, int start, int end) {
        return min <= start && start <= end && end <= max;
    }

    /** The last value reached stepping from start towards end (inclusive) by step. */
    public static int lastElement(int start, int end, int step) {
        // Delegates to Kotlin's progression helper: start 0, end 10, step 3 gives 9, the last
        // value that does not pass end.
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
