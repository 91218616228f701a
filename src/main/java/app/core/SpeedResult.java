/*
 * Pairs a peak-limited speed with the progress percent at which the following processing step
 * starts counting.
 */
package app.core;

/** A speed after the peak limit is applied, and the progress percent the next step starts from. */
public final class SpeedResult {
    public final float speed;
    public final int progressBase;

    public SpeedResult(float speed, int progressBase) {
        this.speed = speed;
        this.progressBase = progressBase;
    }
}
