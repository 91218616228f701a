/*
 * Static helper that builds a platform Insets from four edge values.
 */
package app.core;

import android.graphics.Insets;

public abstract class InsetsUtil {
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
