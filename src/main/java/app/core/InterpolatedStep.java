/*
 * Holds one step's index, duration and optional interpolator, plus a mutable fraction that
 * setFraction updates and getInterpolatedFraction maps through the interpolator.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class InterpolatedStep {

    public final Interpolator interpolator;
    public final long duration;
    public final int index;
    public float fraction;

    public InterpolatedStep(int index, Interpolator interpolator, long duration) {
        this.index = index;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedFraction() {
        TimeInterpolator timeInterpolator = this.interpolator;
        // Without an interpolator the raw fraction is returned unchanged; no clamping happens
        // either way.
        if (timeInterpolator != null) {
            return timeInterpolator.getInterpolation(this.fraction);
        }
        return this.fraction;
    }

    public int getIndex() {
        return this.index;
    }

    public void setFraction(float value) {
        this.fraction = value;
    }
}
