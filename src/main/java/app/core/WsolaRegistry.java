/*
 * Holds one shared FfmpegBridge, created when the class loads, typed as a PcmStretcher.
 */
package app.core;

/** The PCM time stretcher the speed pipelines use. */
public final class WsolaRegistry {
    public static final PcmStretcher engine = new FfmpegBridge(0);

    private WsolaRegistry() {
    }
}
