/*
 * Suspend lambda of arity two that runs when invoked with a ValueProvider2 receiver. It launches
 * an ActionCoroutine for the captured ActionOwner through CoroutineLauncher.launch$default and
 * returns the result of that call.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LaunchCoroutine extends LambdaBase implements SuspendFunction2 {
    public Object L$0;
    public final ActionOwner $owner;

    public LaunchCoroutine(ActionOwner owner, Continuation continuation2) {
        super(2, continuation2);
        this.$owner = owner;
    }

    @Override // app.core.LambdaBase
    public final Continuation create(Continuation continuation2, Object obj) {
        LaunchCoroutine launchCoroutine = new LaunchCoroutine(this.$owner, continuation2);
        launchCoroutine.L$0 = obj;
        return launchCoroutine;
    }

    @Override // app.core.SuspendFunction2
    public final Object invoke(Object obj, Object continuation) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        // invoke does not run the work on this instance; it builds a copy through create and
        // starts that copy with Unit.
        return ((LaunchCoroutine) create((Continuation) continuation, valueProvider2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.LambdaBase
    public final Object invokeSuspend(Object obj) {
        // ResultUtils.throwIfFailure runs on the resumption value before the receiver is read or
        // anything is launched.
        ResultUtils.throwIfFailure(obj);
        ValueProvider2 valueProvider2 = (ValueProvider2) this.L$0;
        ActionCoroutine actionCoroutine = new ActionCoroutine(this.$owner, null);
        return CoroutineLauncher.launch$default(valueProvider2, null, 0, actionCoroutine, 3);
    }
}
