/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PipelineRunnerEncoder {
    public static final PipelineRunnerEncoder INSTANCE = new PipelineRunnerEncoder();
}
