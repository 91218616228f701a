/*
 * By default a dispatcher runs every runner at once on the calling thread; subclasses override
 * isIdle and reschedule to defer work instead.
 */
package app.core;

/**
 * Base of the dispatchers that run queued work: a dispatcher either runs work in place while idle
 * or reschedules it; BASE_KEY identifies the dispatcher family.
 */
public abstract class FlowSource {
    /**
     * Matched by identity, since a bare Object equals only itself.
     */
    public static final Object BASE_KEY = new Object();

    /** True when queued work may keep running on the current thread. */
    public boolean isIdle() {
        return true;
    }

    /** Hands the runner back to be run later. */
    public void reschedule(Object queue, Runnable runner) {
        runner.run();
    }
}
