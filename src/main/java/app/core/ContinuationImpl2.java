/*
 * Resumption frame for Channel.receiveImpl. When resumed, it stores the incoming result, sets the
 * sign bit of label and calls receiveImpl again with itself as the continuation. The suspended
 * marker is passed straight through, and any other value is returned wrapped in a ResultBox.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationBase {
    public Object result;
    public int label;
    public final Channel owner;

    public ContinuationImpl2(Channel channel, Continuation continuation) {
        super(continuation);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object receive = owner.receiveImpl(null, 0, 0L, this);
        if (receive == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return receive;
        }
        return new ResultBox(receive);
    }
}
