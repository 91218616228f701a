/*
 * execute returns whatever ProbeCache.runScoped returns for the task.
 */
package app.core;

/** Runs a dub export with audio probes cached for its duration (see {@link ProbeCache#runScoped}). */
public final class RenderEngine {
    private RenderEngine() {
    }

    public static Object execute(CancelSignal task) {
        return ProbeCache.runScoped(task);
    }
}
