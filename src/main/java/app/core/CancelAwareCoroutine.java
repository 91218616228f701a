/*
 * A two-argument suspend lambda that checks a shared CancelSignal when it runs. create() makes a
 * fresh instance that shares the same signal. invoke() builds that instance from the given
 * continuation and runs its body once. It always returns Unit, whatever check() reports.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CancelAwareCoroutine extends LambdaBase implements SuspendFunction2 {
    public final CancelSignal cancelSignal;

    public CancelAwareCoroutine(CancelSignal cancelSignal, Continuation continuation) {
        super(2, continuation);
        this.cancelSignal = cancelSignal;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CancelAwareCoroutine(this.cancelSignal, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueProvider2 scope = (ValueProvider2) obj;
        CancelAwareCoroutine coroutine = (CancelAwareCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, before the signal is consulted.
        ResultUtils.throwOnFailure(obj);
        this.cancelSignal.check();
        return Unit.INSTANCE;
    }
}
