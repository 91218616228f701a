/*
 * Eases with a cubic Bezier whose control points are fixed at (0.4, 0.0) and (controlX2, 1.0). The
 * transform binary-searches the curve parameter until the x curve matches the input fraction, then
 * returns the y curve at that parameter.
 */
package app.core;

public final class CubicBezierEasing implements Easing {
    public final float controlX2;

    public CubicBezierEasing(float controlX2) {
        this.controlX2 = controlX2;
        // Only controlX2 varies, so in practice it is the only argument this NaN check can reject.
        if (Float.isNaN(0.4f) || Float.isNaN(0.0f) || Float.isNaN(controlX2) || Float.isNaN(1.0f)) {
            throw new IllegalArgumentException(("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.4, 0.0, " + controlX2 + ", 1.0.").toString());
        }
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof CubicBezierEasing) && this.controlX2 == ((CubicBezierEasing) other).controlX2;
    }

    public int hashCode() {
        // Mixes the fixed constants with controlX2, which matches equals comparing only controlX2.
        return Float.hashCode(1.0f) + PathUtils.mixHash(PathUtils.mixHash(Float.hashCode(0.4f) * 31, 0.0f, 31), this.controlX2, 31);
    }

    @Override
    public float transform(float fraction) {
        // Fractions at or below 0 and at or above 1 are returned unchanged.
        if (fraction > 0.0f && fraction < 1.0f) {
            float low = 0.0f;
            float high = 1.0f;
            while (true) {
                float mid = (low + high) / 2;
                float estimate = bezierValue(0.4f, this.controlX2, mid);
                // Stops once x is within 0.001 of the fraction and evaluates y at the same
                // parameter.
                if (Math.abs(fraction - estimate) < 0.001f) {
                    return bezierValue(0.0f, 1.0f, mid);
                }
                if (estimate < fraction) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
        }
        return fraction;
    }

    /**
     * Evaluates one axis of a Bezier running from 0 to 1 with inner controls c1 and c2. For
     * example, c1 0.4, c2 0.2 and t 0.5 give 0.15 + 0.075 + 0.125 = 0.35, and bezierValue(0, 1,
     * 0.5) gives 0.5.
     */
    public static float bezierValue(float c1, float c2, float t) {
        float three = 3;
        float oneMinusT = 1 - t;
        return t * t * t + (three * c2 * oneMinusT * t * t + c1 * three * oneMinusT * oneMinusT * t);
    }
}
