/*
 * COROUTINE_SUSPENDED is read once from the Kotlin intrinsics when the class loads. The updater is
 * bound by name to the volatile field reusable, so renaming that field or removing volatile makes
 * class initialization fail.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A dispatched continuation that can hand its pending result object on for reuse: {@link #state}
 * updates the slot holding it (null, the claimed marker, a PendingResult or a failure).
 * {@link #COROUTINE_SUSPENDED} is the marker a suspending call returns.
 */
public abstract class SuspendState implements Continuation<Object> {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    public static final AtomicReferenceFieldUpdater<SuspendState, Object> state =
            AtomicReferenceFieldUpdater.newUpdater(SuspendState.class, Object.class, "reusable");

    public volatile Object reusable;
}
