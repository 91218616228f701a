/*
 * Extends FloatSessionBase with the worker that runs this session's work; shutdownFlag is static,
 * so every guard shares the one flag.
 */
package app.core;

import java.util.concurrent.ExecutorService;

/**
 * A shared model session run on its own worker thread; the last release shuts the worker down
 * and sets shutdownFlag.
 */
public abstract class SessionGuard extends FloatSessionBase {
    public static volatile boolean shutdownFlag;

    public final ExecutorService worker;

    protected SessionGuard(TaskState taskState, ExecutorService worker) {
        super(taskState);
        this.worker = worker;
    }
}
