/*
 * create makes a fresh copy of the coroutine for each call and stores the incoming value as its
 * receiver. invoke then runs that copy with Unit. invokeSuspend rethrows any earlier failure. It
 * then compares the owner's lifecycle state and either adds the owner as an observer or cancels
 * the holder found under Event2.KEY.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that registers the owner as an observer of its lifecycle once
 * the lifecycle is at least INITIALIZED, and otherwise cancels the scope's job.
 */
public final class LifecycleBindingCoroutine extends LambdaBase implements SuspendFunction2 {
    public Object result;
    public final BindingOwner owner;

    public LifecycleBindingCoroutine(BindingOwner owner, Continuation completion) {
        // Arity 2 matches the two-argument invoke: the receiver value and the completion.
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        LifecycleBindingCoroutine coroutine = new LifecycleBindingCoroutine(owner, completion);
        // The stored value is read back in invokeSuspend as the ValueProvider2.
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LifecycleBindingCoroutine) create((Continuation) completion, (ValueProvider2) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result is a failure, it is thrown here before any lifecycle work.
        ResultUtils.throwIfFailure(result);
        ValueProvider2 provider = (ValueProvider2) this.result;
        BindingOwner owner = this.owner;

        LifecycleState currentState = owner.lifecycle.getCurrentState();
        // INITIALIZED and any state that compares after it lead to registration.
        if (currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
            owner.lifecycle.addObserver(owner);
        } else {
            // If no holder is stored under this key, there is nothing to cancel, so the coroutine
            // just returns Unit.
            CoroutineScopeHolder holder = (CoroutineScopeHolder) provider.provide().get(Event2.KEY);
            if (holder != null) {
                holder.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
