/*
 * Wraps an executor so that each task it accepts is counted while it is outstanding, and a refused
 * task fails the job's deferred result instead of being lost. Before a task reaches the underlying
 * executor, it is wrapped in a TaskRunner3 that holds this guard.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The executor a queued job runs on: runs each task on the underlying executor, counting it in
 * (enter) until it has run (exit). A task the executor refuses fails the deferred result.
 */
public final class TaskGuard implements Executor {
    public final Executor executor;
    public final Chain chain;
    public final TaggedWrapper wrapper;
    public final Deferred deferred;
    /**
     * Counts the tasks that have entered but not yet exited. Only enter and exit write it, and it
     * is atomic, so any thread may call them.
     */
    private final AtomicInteger running = new AtomicInteger();

    public TaskGuard(Executor executor, Chain chain, TaggedWrapper wrapper, Deferred deferred) {
        this.executor = executor;
        this.chain = chain;
        this.wrapper = wrapper;
        this.deferred = deferred;
    }

    @Override
    public void execute(Runnable task) {
        // Counting before the handover covers a task that starts at once on another thread. On
        // refusal the count is undone, the deferred source gets the exception, and the caller
        // still sees it rethrown.
        enter();
        try {
            executor.execute(new TaskRunner3(this, 1, task));
        } catch (RejectedExecutionException e) {
            exit();
            deferred.source.setException(e);
            throw e;
        }
    }

    public void enter() {
        running.incrementAndGet();
    }

    public void exit() {
        running.decrementAndGet();
    }
}
