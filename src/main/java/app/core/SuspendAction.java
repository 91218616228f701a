/*
 * Implements a two-argument suspend lambda that cancels its owner when run. invoke builds a fresh
 * copy tied to the given continuation and runs its body at once. The body rethrows a failed
 * result, otherwise calls cancel on the owner and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendAction extends LambdaBase implements SuspendFunction2 {
    public final CancelSignal owner;

    public SuspendAction(final ProgressSink owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        return new SuspendAction((ProgressSink)this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SuspendAction)this.create((Continuation)o2, (ValueProvider2)o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultUtils.throwOnFailure(o);
        this.owner.cancel();
        return Unit.INSTANCE;
    }
}
