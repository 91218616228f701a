/*
 * Forwards execute and the lifecycle methods to the wrapped service.
 * AbstractListeningExecutorService builds submit and invokeAll on top of execute, so tasks run on
 * the delegate's threads but come back as ListenableFuture. Shutting down the wrapper shuts down
 * the delegate, and termination queries report the delegate's state.
 */
package app.core;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** A plain executor service as a listening one: submitted work returns futures that take listeners. */
public final class ExecutorServiceWrapper extends AbstractListeningExecutorService {
    private final ExecutorService delegate;

    public ExecutorServiceWrapper(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
