/*
 * Stateless static helper.
 */
package app.core;

/** Speed values of the speed screen: 0.5 to 2.0 in steps of 0.05. */
public final class PlaybackSpeedMath {
    private PlaybackSpeedMath() {
    }

    /** Clamps to 0.5..2.0 and snaps to the nearest 0.05, so float error never shows (1.0000001 becomes 1.0). */
    public static float normalize(float speed) {
        // Example: 1.37 times 20 is 27.4, which rounds to 27 and gives 1.35; 3.0 is clamped to 2.0
        // first.
        return Math.round(Math.max(0.5f, Math.min(2.0f, speed)) * 20f) / 20f;
    }
}
