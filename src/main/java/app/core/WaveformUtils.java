/*
 * Pure static math for waveform drawing, apart from one shared scratch rectangle.
 */
package app.core;

import android.graphics.RectF;

/** Sizing and scaling helpers for drawing waveform bars. */
public final class WaveformUtils {
    /** Reused while drawing bars, on the UI thread only. */
    public static final RectF TEMP_RECT = new RectF();

    private WaveformUtils() {
    }

    /** Number of bars that fit widthPx when each bar takes dpPerBar dp (at least 1). */
    public static int peakCountFor(float widthPx, float density, float dpPerBar) {
        // Each bar is at least one pixel wide, so a zero density or dp value cannot cause a
        // division by zero. 300 px at density 2 with 3 dp per bar gives 50 bars.
        float barPx = Math.max(dpPerBar * density, 1f);
        return Math.max(1, (int) (widthPx / barPx));
    }

    /** The q-quantile (0..1) of an ascending array, interpolated between neighbours; 0 when empty. */
    public static float percentile(float q, float[] sorted) {
        if (sorted.length == 0) {
            return 0f;
        }
        // q is clamped to 0..1. For [1, 2, 4] and q 0.75 the position is 1.5, which gives 2 +
        // (4-2)*0.5 = 3.
        float position = Math.max(0f, Math.min(1f, q)) * (sorted.length - 1);
        int lower = (int) position;
        int upper = Math.min(lower + 1, sorted.length - 1);
        float fraction = position - lower;
        return sorted[lower] + (sorted[upper] - sorted[lower]) * fraction;
    }
}
