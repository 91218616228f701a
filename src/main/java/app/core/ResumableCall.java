/*
 * Continuation frame that stores the resumed result, flags the label, and re-enters the suspending
 * task with itself as the continuation and a null scope.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationImpl5 {
    public final SuspendingTask suspendFunction;

    public Object result;
    public int label;

    public ResumableCall(SuspendingTask s, Continuation continuation) {
        super(continuation);
        this.suspendFunction = s;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // marks the call as resumed before re-entering the function
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.invoke(null, this);
    }
}
