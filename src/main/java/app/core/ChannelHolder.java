/*
 * Wraps one SharedFlowBuffer so callers can emit events into it and remove them again. emit()
 * passes the suspension marker through unchanged so the caller's coroutine can suspend.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ChannelHolder {
    public final SharedFlowBuffer buffer = new SharedFlowBuffer(0, 16, 2);

    public final Object emit(Event event, Continuation continuation2) {
        Object objEmit = this.buffer.emit(event, continuation2);
        // Any non-suspended outcome from the buffer is reported as Unit.
        return objEmit == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmit : Unit.INSTANCE;
    }

    public final void detach(Event event) {
        this.buffer.remove(event);
    }
}
