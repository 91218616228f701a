/*
 * Moves a damped spring toward finalPosition. Given the current position, velocity and elapsed
 * time, it solves the spring equation in closed form and returns the new position and velocity
 * packed into one long. The first call caches constants derived from omega and dampingRatio, so
 * later changes to those two fields do not reach the cached values.
 */
package app.core;

public final class SpringSimulation {
    public float finalPosition;
    public double omega;
    public boolean initialized;
    public double gammaPlus;
    public double gammaMinus;
    public double dampedFrequency;
    public float dampingRatio;

    public final long advance(float position, float velocity, long elapsedMillis) {
        double newPos;
        double newVel;
        if (!initialized) {
            // Float.MAX_VALUE marks finalPosition as unset, and advancing without a target throws.
            if (finalPosition == Float.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            float ratio = dampingRatio;
            double ratioD = ratio;
            double ratioSq = ratioD * ratioD;
            // An overdamped spring gets two real decay rates, -ζω ± ω√(ζ²-1); an underdamped one
            // gets the damped frequency ω√(1-ζ²); a ratio of exactly 1 needs neither.
            if (ratio > 1.0f) {
                double w = omega;
                double disc = ratioSq - 1;
                gammaPlus = (-ratio * w) + (Math.sqrt(disc) * w);
                double negRatio = -dampingRatio;
                double w2 = omega;
                gammaMinus = (negRatio * w2) - (Math.sqrt(disc) * w2);
            } else if (ratio >= 0.0f && ratio < 1.0f) {
                double w = omega;
                dampedFrequency = Math.sqrt(1 - ratioSq) * w;
            }
            initialized = true;
        }
        float displacement = position - finalPosition;
        // Elapsed time is converted to seconds, so omega is read as a per-second rate.
        double time = elapsedMillis / 1000.0d;
        float ratio = dampingRatio;
        if (ratio > 1.0f) {
            double disp = displacement;
            double gm = gammaMinus;
            double vel = velocity;
            double gp = gammaPlus;
            double coefMinus = disp - (((gm * disp) - vel) / (gm - gp));
            double coefPlus = ((disp * gm) - vel) / (gm - gp);
            double e1 = Math.exp(gm * time) * coefMinus;
            newPos = (Math.exp(gp * time) * coefPlus) + e1;
            double gmCopy = gammaMinus;
            double e2 = Math.exp(gmCopy * time) * (coefMinus * gmCopy);
            double gpCopy = gammaPlus;
            newVel = (Math.exp(gpCopy * time) * (coefPlus * gpCopy)) + e2;
        } else if (ratio == 1.0f) {
            double w = omega;
            double disp = displacement;
            double vel = (w * disp) + velocity;
            double pos = (vel * time) + disp;
            newPos = Math.exp(-w * time) * pos;
            double e = Math.exp(-omega * time) * pos;
            double omegaCopy = omega;
            newVel = (Math.exp(-omegaCopy * time) * vel) + (e * (-omegaCopy));
        } else {
            // Underdamped motion is a decaying cosine plus sine at dampedFrequency, with the sine
            // weighted by (ζω·d + v)/dampedFrequency.
            double invDamped = 1 / dampedFrequency;
            double w = omega;
            double disp = displacement;
            double vel = ((ratio * w * disp) + velocity) * invDamped;
            double exp = Math.exp((-ratio) * w * time);
            double cos = Math.cos(dampedFrequency * time) * disp;
            newPos = exp * (cos + (Math.sin(dampedFrequency * time) * vel));
            double omegaCopy = omega;
            float ratioCopy = dampingRatio;
            double exp1 = Math.exp((-ratioCopy) * omegaCopy * time);
            double damped = dampedFrequency;
            double sin = Math.sin(damped * time) * ((-damped) * disp);
            double dampedCopy = dampedFrequency;
            newVel = ((Math.cos(dampedCopy * time) * (vel * dampedCopy)) + sin) * exp1 + ((-omegaCopy) * newPos * ratioCopy);
        }
        // position in the high 32 bits, velocity in the low 32 bits
        long positionBits = Float.floatToRawIntBits((float) (newPos + finalPosition));
        // Masking the velocity bits with 0xFFFFFFFFL stops sign extension from overwriting the
        // position stored in the high half.
        return Float.floatToRawIntBits((float) newVel) & 0xFFFFFFFFL | (positionBits << 32);
    }
}
