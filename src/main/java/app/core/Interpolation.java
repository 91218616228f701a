/*
 * Static float and int forms of linear interpolation.
 */
package app.core;

/**
 * Linear interpolation helpers.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /**
     * Moves {@code base} by {@code fraction} of the gap from {@code current} to {@code target}:
     * {@code (target - current) * fraction + base}. With base equal to current this eases current toward target.
     */
    public static float lerp(float target, float current, float fraction, float base) {
        // Example: target 10, current 4, fraction 0.5 and base 4 give 6 × 0.5 + 4 = 7.
        return (target - current) * fraction + base;
    }

    /** The int {@code fraction} of the way from start to stop, rounded: 0 gives start, 1 gives stop. */
    public static int lerp(int start, float fraction, int stop) {
        // Math.round rounds halves up: start 0, stop 5 and fraction 0.5 give 0 + round(2.5) = 3.
        // Fractions outside 0 to 1 go past the ends.
        return start + Math.round(fraction * (stop - start));
    }
}
