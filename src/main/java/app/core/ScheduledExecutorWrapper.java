/*
 * Wraps the executor once, in the constructor, with MoreExecutors.listeningDecorator, and forwards
 * every ExecutorService call to that decorator. Tasks therefore still run on the given scheduled
 * executor, and shutdown reaches it as well.
 */
package app.core;

import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor seen as a listening executor service (its submissions return listenable futures). */
public final class ScheduledExecutorWrapper extends ForwardingListeningExecutorService {
    private final ListeningExecutorService delegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService executor) {
        this.delegate = MoreExecutors.listeningDecorator(executor);
    }

    @Override
    protected ListeningExecutorService delegate() {
        return delegate;
    }
}
