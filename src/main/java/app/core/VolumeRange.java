/*
 * A singleton whose only behaviour is snapping a factor onto the 0.1 grid.
 */
package app.core;

/** The volume factor range of the volume tool: 0.1 to 3.0 in steps of 0.1 (the seek bar's 0..29). */
public final class VolumeRange {
    public static final VolumeRange INSTANCE = new VolumeRange();

    private VolumeRange() {
    }

    /** Snaps value to the nearest 0.1 step within 0.1..3.0, e.g. 1.26 gives 1.3. */
    public float roundToStep(float value) {
        // Values below 0.05 still snap up to 0.1, and anything above 3 gives 3.0.
        int step = Math.max(1, Math.min(30, Math.round(value * 10f)));
        return step / 10f;
    }
}
