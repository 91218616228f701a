/*
 * Computes position under constant deceleration from mStartVelocity, stopping once velocity
 * reaches zero, and stores the current velocity in the shared InterpolatorSpec for
 * getCurrentValue.
 */
package app.core;

/**
 * Interpolator with constant deceleration from a start velocity.
 */
public final class DecelerationInterpolator extends Interpolator2 {
    public final InterpolatorSpec mInterpolatorSpec;
    public float mDeceleration;
    public float mStartVelocity;
    public float mStartX;

    public DecelerationInterpolator(InterpolatorSpec interpolatorSpec) {
        this.mInterpolatorSpec = interpolatorSpec;
        this.mStartVelocity = 0.0f;
        this.mStartX = 0.0f;
    }

    @Override
    public float getInterpolation(float t) {
        float v = this.mStartVelocity;
        if (v > 0.0f) {
            // Time is capped where velocity reaches zero: with velocity 10, deceleration 5 and t
            // 3, t becomes 2, velocity 0, and the distance is 10·2 − 5·4/2 = 10.
            float deaccelTime = v / this.mDeceleration;
            if (deaccelTime < t) {
                t = deaccelTime;
            }
            this.mInterpolatorSpec.interpolation = v - (this.mDeceleration * t);
            float d = (v * t) - (((this.mDeceleration * t) * t) / 2.0f);

            return d + mStartX;
        }

        // Zero or negative velocity takes this mirrored branch; velocity −10 with deceleration 5
        // stops at t 2 after a distance of −10.
        float deaccelTime2 = -v / this.mDeceleration;
        if (deaccelTime2 < t) {
            t = deaccelTime2;
        }
        this.mInterpolatorSpec.interpolation = v + (this.mDeceleration * t);
        float d2 = (v * t) + (((this.mDeceleration * t) * t) / 2.0f);
        return d2 + mStartX;
    }

    /**
     * Returns the velocity recorded by the last {@link #getInterpolation(float)} call.
     */
    @Override
    public float getCurrentValue() {
        return mInterpolatorSpec.interpolation;
    }
}
