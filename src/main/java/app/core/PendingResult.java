package app.core;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

/**
 * A result that arrives later: complete sets it once, cancel drops it. It also carries the resume
 * state (state, count) of the continuation it was made for.
 */
public class PendingResult extends AbstractFuture {
    public static final AtomicReferenceFieldUpdater state = AtomicReferenceFieldUpdater.newUpdater(PendingResult.class, Object.class, "stateValue");
    public static final AtomicIntegerFieldUpdater count = AtomicIntegerFieldUpdater.newUpdater(PendingResult.class, "countValue");

    public final int mode;
    public final Continuation continuation;
    volatile Object stateValue;
    volatile int countValue;

    public PendingResult() {
        this(0, null);
    }

    public PendingResult(int mode, Continuation continuation) {
        this.mode = mode;
        this.continuation = continuation;
    }

    public boolean complete(Object value) {
        return set(value);
    }

    public boolean cancel() {
        return cancel(false);
    }
}
