/*
 * Moves a value from f to f2 over a time window set by startTime and duration, easing the progress
 * through the given Easing. Input times are divided by 1,000,000 before they are compared with
 * that window. packColor returns the window's end scaled back up by the same factor.
 * convertSecondComponent is a scaled difference of two samples of convertFirstComponent.
 */
package app.core;

public final class EasedInterpolator implements ColorConverter {
    public final int duration;
    public final int startTime;
    public final Easing interpolator;

    public EasedInterpolator(int i, int i2, Easing easing) {
        this.duration = i;
        this.startTime = i2;
        this.interpolator = easing;
    }

    @Override
    public final long packColor(float f, float f2, float f3) {
        return (this.startTime + this.duration) * 1000000L;
    }

    @Override
    public final float convertFirstComponent(long j, float f, float f2, float f3) {
        float fClamp;
        int i = this.duration;
        // Example: startTime 100, duration 200 and j 200,000,000 give elapsed 100 and fraction
        // 0.5, so a linear ease returns the midpoint of f and f2; times past the window clamp to
        // the end value.
        long jClamp = MathUtils.clamp((j / 1000000) - this.startTime, 0L, i);
        // A zero duration jumps straight to the end value and avoids dividing by zero.
        if (i == 0) {
            fClamp = 1.0f;
        } else {
            fClamp = MathUtils.clamp((float) jClamp / i, 0.0f, 1.0f);
        }
        float fEase = this.interpolator.ease(fClamp);
        CallbackPair callbackPair = ConstantsHolder.DEFAULT;
        return (f2 * fEase) + ((1 - fEase) * f);
    }

    @Override
    public final float convertSecondComponent(long j, float f, float f2, float f3) {
        long jClamp = MathUtils.clamp((j / 1000000) - this.startTime, 0L, this.duration);
        if (jClamp < 0) {
            return 0.0f;
        }
        // At the very start of the window f3 is returned unchanged.
        if (jClamp == 0) {
            return f3;
        }
        // Samples convertFirstComponent at the clamped elapsed value and one step before it, both
        // scaled back by 1,000,000, and multiplies their difference by 1000.
        float fConvertFirstComponent = convertFirstComponent((jClamp - 1) * 1000000, f, f2, f3);
        return (convertFirstComponent(jClamp * 1000000, f, f2, f3) - fConvertFirstComponent) * 1000.0f;
    }
}
