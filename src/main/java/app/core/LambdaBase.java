/*
 * Implements Continuation by running invokeSuspend on each resume and passing its outcome to the
 * stored completion. create builds a fresh instance bound to a new completion.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of the hand-written suspend lambdas: create makes a fresh step bound to a completion, invokeSuspend runs
 * the body; resuming runs the body and passes its result (or failure) to the completion.
 */
public abstract class LambdaBase implements Continuation<Object> {
    public final int arity;
    public final Continuation completion;

    protected LambdaBase(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        // Without a completion, the context is EmptyCoroutineContext.
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            // An exception from the body is wrapped by createFailure, so the completion receives a
            // failed Result instead of the exception propagating.
            outcome = invokeSuspend(result);
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        // COROUTINE_SUSPENDED means the body will resume later, so the completion is not resumed
        // now; without a completion the outcome is dropped.
        if (completion != null && outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
