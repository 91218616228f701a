/*
 * Plans and replays a one-dimensional move of up to three stages: speed up from an initial
 * velocity, then hold or brake, then brake to zero. configure fills the stage times, the distances
 * and phase, the stage count. getInterpolation maps a time to a position, velocityAt gives the
 * matching velocity, and getInterpolation records the time in lastInput for getProgress and
 * isFinished to use. The result is offset from startPosition, and it is mirrored when negative is
 * set.
 */
package app.core;

public final class MotionInterpolator implements Curve {
    public float accelTime;
    public float cruiseTime;
    public float decelTime;
    public float maxVelocity;
    public float accelDistance;
    public float cruiseDistance;
    public float totalDistance;
    public float finalVelocity;
    public float lastInput;
    /**
     * phase is the stage count chosen by configure, from 1 to 3; the readers stop at the stage it
     * names.
     */
    public int phase;
    public float initialVelocity;
    /**
     * negative and startPosition only map the output: the position is added to startPosition, or
     * subtracted when negative is true.
     */
    public boolean negative;
    public float startPosition;

    @Override
    public final float getInterpolation(float time) {
        float accel = this.accelTime;
        float position;
        // In the first stage, velocity runs linearly from initialVelocity to maxVelocity over
        // accelTime. For example, v0=2, vmax=4, accel=1 and t=1 give 2*1/2 + 2 = 3.
        if (time <= accel) {
            float v0 = this.initialVelocity;
            position = (this.maxVelocity - v0) * time * time / (accel * 2.0f) + v0 * time;
        } else {
            int stages = this.phase;
            if (stages == 1) {
                // A one-stage plan stays at accelDistance once its only stage is over.
                position = this.accelDistance;
            } else {
                float t2 = time - accel;
                float cruise = this.cruiseTime;
                if (t2 < cruise) {
                    float start = this.accelDistance;
                    float v = this.maxVelocity;
                    // The second stage starts at accelDistance moving at maxVelocity and changes
                    // linearly to finalVelocity over cruiseTime. Three-stage plans set the two
                    // equal, which gives constant speed; two-stage plans set finalVelocity to 0,
                    // which makes this stage the braking stage.
                    position = (this.finalVelocity - v) * t2 * t2 / (cruise * 2.0f) + (v * t2 + start);
                } else if (stages == 2) {
                    position = this.cruiseDistance;
                } else {
                    float t3 = t2 - cruise;
                    float decel = this.decelTime;
                    if (t3 <= decel) {
                        float start = this.cruiseDistance;
                        float travelled = this.finalVelocity * t3;
                        // The third stage brakes linearly from finalVelocity to zero over
                        // decelTime, from cruiseDistance onwards.
                        position = start + travelled - travelled * t3 / (decel * 2.0f);
                    } else {
                        position = this.totalDistance;
                    }
                }
            }
        }
        this.lastInput = time;
        boolean backwards = this.negative;
        float origin = this.startPosition;
        return backwards ? origin - position : origin + position;
    }

    @Override
    public final boolean isFinished() {
        boolean finished = false;
        float last = this.lastInput;
        // The move counts as finished when getProgress is below 1e-5 and lastInput lies within
        // 1e-5 of totalDistance.
        if (getProgress() < 1.0E-5f) {
            if (Math.abs(last - this.totalDistance) < 1.0E-5f) {
                finished = true;
            }
        }
        return finished;
    }

    @Override
    public final float getProgress() {
        // getProgress returns the velocity at the last time passed to getInterpolation, negated
        // when negative is set.
        float f = this.lastInput;
        if (this.negative) {
            f = -velocityAt(f);
            return f;
        }
        f = velocityAt(f);
        return f;
    }

    /**
     * For each stage, velocityAt returns the time derivative of the position formula in
     * getInterpolation.
     */
    public final float velocityAt(float time) {
        float accel = this.accelTime;
        if (time <= accel) {
            float v0 = this.initialVelocity;
            return (this.maxVelocity - v0) * time / accel + v0;
        }
        int stages = this.phase;
        if (stages == 1) {
            return 0.0f;
        }
        float t2 = time - accel;
        float cruise = this.cruiseTime;
        if (t2 < cruise) {
            float v = this.maxVelocity;
            return (this.finalVelocity - v) * t2 / cruise + v;
        }
        if (stages == 2) {
            return this.cruiseDistance;
        }
        float t3 = t2 - cruise;
        float decel = this.decelTime;
        if (t3 < decel) {
            float v = this.finalVelocity;
            return v - t3 * v / decel;
        }
        return this.totalDistance;
    }

    // Plans up to three stages (speed up, cruise, slow down) to cover the distance.
    public final void configure(float initialVelocity, float distance, float acceleration, float maxVelocity, float cruiseTime) {
        // A zero start velocity becomes 1e-4, which keeps the divisions by initialVelocity below
        // finite.
        if (initialVelocity == 0.0f) {
            initialVelocity = 1.0E-4f;
        }
        this.initialVelocity = initialVelocity;
        // stopTime and stopDistance describe braking from the start velocity at the given
        // acceleration. For example, v0=4 and a=2 give 2 and 4.
        float stopTime = initialVelocity / acceleration;
        float stopDistance = stopTime * initialVelocity / 2.0f;
        if (initialVelocity < 0.0f) {
            // Worked out, this is sqrt(a*d + v0*v0/2), the peak of a speed-up-then-brake profile
            // that covers distance exactly.
            float peak = (float) Math.sqrt((distance - -initialVelocity / acceleration * initialVelocity / 2.0f) * acceleration);
            // A peak below the cap gives two stages: ramp to the peak, then brake over peak /
            // acceleration.
            if (peak < maxVelocity) {
                this.phase = 2;
                this.initialVelocity = initialVelocity;
                this.maxVelocity = peak;
                this.finalVelocity = 0.0f;
                float rampTime = this.accelTime = (peak - initialVelocity) / acceleration;
                this.cruiseTime = peak / acceleration;
                this.accelDistance = (initialVelocity + peak) * rampTime / 2.0f;
                this.cruiseDistance = distance;
                this.totalDistance = distance;
                return;
            }
            this.phase = 3;
            this.initialVelocity = initialVelocity;
            this.maxVelocity = maxVelocity;
            this.finalVelocity = maxVelocity;
            float rampTime = this.accelTime = (maxVelocity - initialVelocity) / acceleration;
            float brakeTime = this.decelTime = maxVelocity / acceleration;
            float rampDistance = (initialVelocity + maxVelocity) * rampTime / 2.0f;
            float brakeDistance = brakeTime * maxVelocity / 2.0f;
            this.cruiseTime = (distance - rampDistance - brakeDistance) / maxVelocity;
            this.accelDistance = rampDistance;
            this.cruiseDistance = distance - brakeDistance;
            this.totalDistance = distance;
            return;
        }
        // This branch applies when braking alone covers the distance. For example, v0=4, a=2, d=2
        // gives stopDistance 4 >= 2, one stage and accelTime 2*2/4 = 1, and at t=1 the position is
        // -4*1/2 + 4 = 2.
        if (stopDistance >= distance) {
            this.phase = 1;
            this.initialVelocity = initialVelocity;
            this.maxVelocity = 0.0f;
            this.accelDistance = distance;
            this.accelTime = 2.0f * distance / initialVelocity;
            return;
        }
        // Coasting at v0 and then braking is used when it fits inside the cruiseTime argument. For
        // example, v0=2, a=1, d=10 and cruiseTime=20 give stopTime 2, coast 8 over 4, and 4+2 <
        // 20.
        float coastDistance = distance - stopDistance;
        float coastTime = coastDistance / initialVelocity;
        if (coastTime + stopTime < cruiseTime) {
            this.phase = 2;
            this.initialVelocity = initialVelocity;
            this.maxVelocity = initialVelocity;
            this.finalVelocity = 0.0f;
            this.accelDistance = coastDistance;
            this.cruiseDistance = distance;
            this.accelTime = coastTime;
            this.cruiseTime = stopTime;
            return;
        }
        // This is the peak of a ramp-then-brake triangle whose area equals the distance. For
        // example, v0=2, a=2, d=7 give peak 4, a ramp of 1 covering 3 and a brake of 2 covering 4,
        // which totals 7.
        float peak = (float) Math.sqrt(initialVelocity * initialVelocity / 2.0f + acceleration * distance);
        float rampTime = (peak - initialVelocity) / acceleration;
        this.accelTime = rampTime;
        float brakeTime = this.cruiseTime = peak / acceleration;
        if (peak < maxVelocity) {
            this.phase = 2;
            this.initialVelocity = initialVelocity;
            this.maxVelocity = peak;
            this.finalVelocity = 0.0f;
            this.accelTime = rampTime;
            this.cruiseTime = brakeTime;
            this.accelDistance = (initialVelocity + peak) * rampTime / 2.0f;
            this.cruiseDistance = distance;
            return;
        }
        // The capped plan ramps to maxVelocity, cruises, then brakes. For example, v0=2, a=2, d=7,
        // max=3 give a ramp of 0.5 covering 1.25, a brake of 1.5 covering 2.25, a cruise of 3.5/3,
        // which is about 1.17, and cruiseDistance 4.75.
        this.phase = 3;
        this.initialVelocity = initialVelocity;
        this.maxVelocity = maxVelocity;
        this.finalVelocity = maxVelocity;
        float fullRampTime = this.accelTime = (maxVelocity - initialVelocity) / acceleration;
        float fullBrakeTime = this.decelTime = maxVelocity / acceleration;
        float rampDistance = (initialVelocity + maxVelocity) * fullRampTime / 2.0f;
        float brakeDistance = fullBrakeTime * maxVelocity / 2.0f;
        this.cruiseTime = (distance - rampDistance - brakeDistance) / maxVelocity;
        this.accelDistance = rampDistance;
        this.cruiseDistance = distance - brakeDistance;
        this.totalDistance = distance;
    }

}
