package app.core;

/** The smaller of a value and its upper bound (coerceAtMost). */
public final class ze1 {
    private ze1() {
    }

    public static float ʾ(float value, float max) {
        return Math.min(value, max);
    }
}
