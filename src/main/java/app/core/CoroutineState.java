/*
 * Holds the locals that a suspended call on its owner keeps across suspension points, including a
 * loop index and a pending value. Resuming stores the result, sets the sign bit of the flags to
 * mark a resume, and re-enters the owner with null arguments and this state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CoroutineState extends ContinuationImpl5 {
    public CoroutineOwner scope;
    public ComponentRegistry dispatcher;
    public ImageDecodeKey collector;
    public RequestListener channel;
    public ImageRequest2 job;
    public Object pendingValue;
    public int resultFlags;
    public int loopIndex;
    public Object result;
    public final CoroutineOwner owner;

    public CoroutineState(CoroutineOwner coroutineOwner, Continuation continuation2) {
        super(continuation2);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, null, null, null, this);
    }
}
