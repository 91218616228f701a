/*
 * A continuation that lets SuspendHandler.run resume after it suspends. The saved fields hold its
 * locals across suspension, and invokeSuspend feeds the resumed result back into run.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl5 {

    public CoroutineScopeHolder savedScope;
    public SuspendHandler savedOwner;
    public SuspendStage savedState;
    public Object result;
    public int suspendLabel;
    public Flow savedValue;

    public ResumeContinuation2(SuspendHandler removeOwner, Continuation instance) {
        super(instance);
        this.outer = removeOwner;
    }

    public final SuspendHandler outer;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of suspendLabel follows the Kotlin convention that marks a resumed
        // call rather than a fresh one. The suspended marker is returned whatever run yields.
        this.suspendLabel |= Integer.MIN_VALUE;
        SuspendHandler.run(this.outer, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
