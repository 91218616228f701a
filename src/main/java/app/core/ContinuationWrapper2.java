/*
 * Suspend lambda of arity two. Its body rethrows any failure it was resumed with, then returns
 * whatever the stored CancelSignal's invoke yields.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper2 extends LambdaBase implements SuspendFunction2 {
    public final CancelSignal cancelSignal;

    public ContinuationWrapper2(CancelSignal cancelSignal, Continuation continuation2) {
        super(2, continuation2);
        this.cancelSignal = cancelSignal;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new ContinuationWrapper2(this.cancelSignal, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        // Each call builds a fresh instance bound to the given completion and runs its body with
        // Unit. The ValueProvider2 argument is cast but not captured.
        return ((ContinuationWrapper2) create((Continuation) completion, valueProvider2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwIfFailure(result);
        return this.cancelSignal.invoke();
    }
}
