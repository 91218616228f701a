/*
 * Thin static wrappers around PathInterpolatorCompat; the class cannot be instantiated.
 */
package app.core;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** Interpolators for motion easing given as a cubic Bezier curve or as a path. */
public final class EasingInterpolators {
    private EasingInterpolators() {
    }

    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        // The two control points shape a curve whose ends are fixed at (0,0) and (1,1).
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }

    public static Interpolator fromPath(Path path) {
        // The path must run from (0,0) to (1,1), as PathInterpolator requires.
        return PathInterpolatorCompat.create(path);
    }
}
