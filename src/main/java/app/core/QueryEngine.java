/*
 * Holds the executor, event store, scheduler and guard as final fields set once by the
 * constructor, so none of them can be swapped after creation; all four must be supplied together.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Starts pending log uploads: on its executor it finds the contexts that still have stored events (eventStore)
 * and schedules each with workScheduler; guard runs the store work in a critical section.
 */
public final class QueryEngine {
    public final Executor executor;
    public final CloseableHandle eventStore;
    public final Uploader.WorkScheduler workScheduler;
    public final Listener3 guard;

    public QueryEngine(Executor executor, CloseableHandle eventStore, Uploader.WorkScheduler workScheduler, Listener3 guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}
