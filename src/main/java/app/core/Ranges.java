/*
 * Same logic as RangeUtils. When min is greater than max, clamp returns min, because Math.max runs
 * last.
 */
package app.core;

/** Range helpers: coerce a value to a lower bound, or clamp it into [min, max]. */
public final class Ranges {
    private Ranges() {
    }

    public static long coerceAtLeast(long value, long minimum) {
        return Math.max(value, minimum);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
