/*
 * Coroutine body that marks a Store as reset and clears its pending value. create binds the same
 * store to a new continuation, and invoke builds that instance and runs invokeSuspend at once with
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetCoroutine extends LambdaBase implements SuspendFunction2 {
    public final Store owner;

    public ResetCoroutine(final Store owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Continuation p1, final Object p2) {
        // The second argument is ignored; only the continuation changes between instances.
        return new ResetCoroutine(this.owner, p1);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((ResetCoroutine)this.create((Continuation)obj2, (ValueProvider2)obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Marks the store as reset and clears its pending value.
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultUtils.throwOnFailure(result);
        // The flag is set before pending is cleared, so it is already true when pending changes.
        this.owner.reset = true;
        this.owner.pending.setValue(null);
        return Unit.INSTANCE;
    }
}
