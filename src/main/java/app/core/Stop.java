/*
 * Ends a flow collection early by throwing, and carries the collector that stopped it. It extends
 * java.util.concurrent.CancellationException, which coroutines treat as cancellation rather than
 * as a failure.
 */
package app.core;


import kotlinx.coroutines.flow.Flow;
import java.util.concurrent.CancellationException;

/** Ends a flow collection early; owner is the collector that stopped it. */
public final class Stop extends CancellationException {
    /**
     * transient keeps the owner out of serialized forms of the exception.
     */
    public final transient Object owner;

    public Stop(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
