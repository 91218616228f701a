/*
 * Lets Java code build one MutableSharedFlow from plain ints and emit into it; emit, remove and
 * direct reads of flow all share that one flow.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * An event stream: replay, extra buffer capacity and overflow policy (BufferOverflow ordinal:
 * 0 suspend, 1 drop oldest, 2 drop latest); remove drops an event still held for replay.
 */
public final class SharedFlowBuffer {
    public final MutableSharedFlow<Object> flow;

    public SharedFlowBuffer(int replay, int extraBufferCapacity, int overflow) {
        // overflow indexes BufferOverflow.values(), so any value outside 0 to 2 throws.
        this.flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.values()[overflow]);
    }

    public Object emit(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    public void remove(Object value) {
        // A cached value clears the whole replay cache, not only that value; an uncached one
        // changes nothing.
        if (flow.getReplayCache().contains(value)) {
            flow.resetReplayCache();
        }
    }
}
