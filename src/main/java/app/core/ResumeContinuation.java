/*
 * Coroutine continuation for FlowOperatorCollector.collect. On resume it stores the result and
 * sets the sign bit of resumeLabel to mark the call as a resumption. It then re-enters collect
 * with a null argument and itself, so the suspended state machine carries on.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl5 {
    public final FlowOperatorCollector owner;
    public Object result;
    public int resumeLabel;

    public ResumeContinuation(FlowOperatorCollector flowOperatorCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowOperatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
