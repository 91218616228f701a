/*
 * A time-based ramp whose public fields are set by the caller. progressAt reads startTime,
 * endTime, rampUpDuration, clampedElapsed and offset, and a negative endTime means the scroll is
 * still running.
 */
package app.core;

/**
 * Ramp state of an auto-scroll: eases up over rampUpDuration after startTime and, once stopped at
 * endTime, down over clampedElapsed from the value offset held at the stop.
 */
public final class FlingAnimator {
    public long startTime;
    public long endTime;
    public long lastTime;
    public long deltaTime;
    public int rampUpDuration;
    public int duration;
    public int clampedElapsed;
    public float offset;
    public float ratio;
    public float scale;
    public float targetX;
    public float targetY;

    private static float constrain(float value) {
        // Clamps the value to the range 0 to 1.
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }

    /** The ramp value at time: 0 before the start, up to 0.5 while running, then down towards 1 after a stop. */
    public float progressAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (endTime < 0 || time < endTime) {
            // For example, with startTime 1000, rampUpDuration 500 and time 1250, the result is
            // 0.5 × 0.5 = 0.25. It holds at 0.5 from time 1500 on.
            return 0.5f * constrain((time - startTime) / (float) rampUpDuration);
        }
        // For example, with endTime 2000, offset 0.4, clampedElapsed 200 and time 2100, the result
        // is 0.6 + 0.4 × 0.5 = 0.8. It reaches 1.0 at time 2200.
        return (1.0f - offset) + offset * constrain((time - endTime) / (float) clampedElapsed);
    }

    public float interpolateOffset(long time) {
        return progressAt(time);
    }
}
