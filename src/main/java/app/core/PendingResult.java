/*
 * A future whose value is supplied from outside. complete and cancel delegate to Guava's
 * AbstractFuture, so only the first of them takes effect. It also holds fields for the coroutine
 * side: two volatile fields driven by atomic field updaters for compare-and-set without extra
 * objects, the mode and continuation it was built with, and a handle to a parent Job. The handle
 * stays set until detachChild disposes of it.
 */
package app.core;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * A result that arrives later: complete sets it once, cancel drops it. It also carries the resume
 * state (state, count) of the continuation it was made for.
 */
public class PendingResult extends AbstractFuture {
    /**
     * A field updater requires its named field to be a volatile field of the matching type;
     * renaming or changing stateValue or countValue breaks class initialisation.
     */
    public static final AtomicReferenceFieldUpdater state = AtomicReferenceFieldUpdater.newUpdater(PendingResult.class, Object.class, "stateValue");
    public static final AtomicIntegerFieldUpdater count = AtomicIntegerFieldUpdater.newUpdater(PendingResult.class, "countValue");

    public final int mode;
    public final Continuation continuation;
    volatile Object stateValue;
    volatile int countValue;
    /** The handle of the parent job's completion handler, while this result listens to a parent. */
    public DisposableHandle parentHandle;

    public PendingResult() {
        // The no-argument form has mode 0 and no continuation, so isReusable is false.
        this(0, null);
    }

    public PendingResult(int mode, Continuation continuation) {
        this.mode = mode;
        this.continuation = continuation;
    }

    public boolean complete(Object value) {
        // set returns false when the future is already done or cancelled.
        return set(value);
    }

    public boolean cancel() {
        // false means a running computation is not interrupted; the result tells whether this call
        // did the cancelling.
        return cancel(false);
    }

    /** Reusable results (mode 2) sit on a dispatched continuation whose slot currently holds one. */
    public boolean isReusable() {
        return mode == 2 && continuation instanceof SuspendState && SuspendState.state.get((SuspendState) continuation) != null;
    }

    /** Why a cancelled parent cancels this result: the parent's cancellation exception. */
    public Throwable cancellationCause(Job parent) {
        // The result is the parent's cancellation exception, unchanged.
        return parent.getCancellationException();
    }

    /** Stops listening to the parent job. */
    public void detachChild() {
        DisposableHandle handle = parentHandle;
        if (handle != null) {
            handle.dispose();
            // Nulling the handle makes a second detach do nothing.
            parentHandle = null;
        }
    }
}
