/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PipelineUtilEncoder {
    public static final PipelineUtilEncoder INSTANCE = new PipelineUtilEncoder();
}
