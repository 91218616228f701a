/*
 * Wraps a ThreadPoolExecutor behind the plain ExecutorService interface. Each lifecycle,
 * submission, bulk-invocation and execute call is forwarded unchanged, and the pool's results are
 * returned as they are. Only ExecutorService methods are reachable through the wrapper, not the
 * ThreadPoolExecutor-specific ones. The wrapper changes no state of its own; besides the wrapped
 * pool, it holds only two static values shared by all instances.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Static and volatile, so one value is shared by every instance and a write on one thread is
     * visible to reads on others.
     */
    public static volatile int activeCount;
    /**
     * Ten seconds converted to milliseconds, which gives 10000.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);
    public final ExecutorService delegate;

    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the list of tasks the pool never started, as the pool reports them.
        return this.delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks until the pool terminates after shutdown, the timeout elapses or the thread is
        // interrupted; false means the timeout came first.
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final Future submit(Callable task) {
        return this.delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return this.delegate.submit(task, result);
    }

    @Override
    public final Future submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        // Blocks until every task in the collection has completed, then returns their futures in
        // the collection's iteration order.
        return this.delegate.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final void execute(Runnable task) {
        this.delegate.execute(task);
    }

    @Override
    public final String toString() {
        // Shows the pool's own description, which for a ThreadPoolExecutor includes its run state
        // and task counts.
        return this.delegate.toString();
    }

}
