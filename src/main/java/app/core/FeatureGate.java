/*
 * Singleton whose submit runs the given check task immediately on the calling thread.
 */
package app.core;

/** Runs member-only features after their checks. */
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    private FeatureGate() {
    }

    public static void submit(FeatureCheckTask task) {
        task.run();
    }
}
