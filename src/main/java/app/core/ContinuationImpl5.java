/*
 * Adapts ContinuationBase for Java subclasses: invokeSuspend forwards to resume, and resume throws
 * IllegalStateException unless overridden. That exception is caught by the base run loop and
 * reaches the completion as a failure.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** State machine of a suspend function written in Java; subclasses override invokeSuspend or resume. */
public abstract class ContinuationImpl5 extends ContinuationBase {
    /** The marker a suspending call returns when it suspended. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    public ContinuationImpl5(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        throw new IllegalStateException("invokeSuspend not implemented by " + getClass().getName());
    }
}
