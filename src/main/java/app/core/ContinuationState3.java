/*
 * Holds the suspended state of AudioTransferUtil's transfer coroutine: the saved fields and
 * resumeState let transfer pick up where it stopped.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationState3 extends ContinuationImpl5 {
    public final AudioTransferUtil owner;
    public StartFlag stateA;
    public StartFlag stateB;
    public StartFlag stateC;
    public Object result;
    public Object savedReceiver;
    public long savedTimestamp;
    public Object savedState;
    public int resumeState;

    public ContinuationState3(AudioTransferUtil audioTransferUtil, Continuation continuation) {
        super(continuation);
        this.owner = audioTransferUtil;
    }

    @Override // app.core.ContinuationImpl
    public final Object resume(Object obj) {
        this.result = obj;
        // The sign bit of resumeState flags this as a resumption. transfer is then re-entered with
        // this continuation and a null argument, and it reads the result from here.
        this.resumeState |= Integer.MIN_VALUE;
        return AudioTransferUtil.Companion.transfer(this.owner, null, this);
    }
}
