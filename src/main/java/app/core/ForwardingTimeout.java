/*
 * Timeout that forwards every overridden call unchanged to a delegate and returns the delegate's
 * own result. Chained calls therefore hand back the delegate rather than this wrapper. Because
 * delegate is a public, non-final field, reassigning it redirects all later calls to the new
 * target.
 */
package app.core;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanos() {
        return this.delegate.deadlineNanos();
    }

    @Override
    public final Timeout deadline(long j) {
        return this.delegate.deadline(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        // A null unit is rejected before the delegate is reached.
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this.delegate.timeout(j, timeUnit);
    }

    public ForwardingTimeout(Timeout timeout) {
        // The constructor rejects a null delegate, so every forwarded call has a target until the
        // field is reassigned.
        Intrinsics.checkNotNullParameter(timeout, "delegate");
        this.delegate = timeout;
    }
}
