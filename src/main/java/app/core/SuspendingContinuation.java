package app.core;

import kotlin.coroutines.Continuation;

/**
 * Continuation that stores the resumed result, marks its label and re-enters the owner's run
 * method.
 */
public final class SuspendingContinuation extends ContinuationImpl5 {
    public final SuspendRunner owner;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object receiver) {
        this.result = receiver;
        // set the sign bit of the label before re-entering
        this.label |= 0x80000000;
        // run is re-entered with a null first argument. This continuation carries the stored
        // result and the label.
        return this.owner.run(null, this);
    }
}
