/*
 * A Flow that collects its upstream through a FlowOperatorCollector, which shares a ValueRef
 * starting at NullMarker.INSTANCE. dispatcher and context are fixed to default singletons.
 */
package app.core;

import kotlin.Unit;

public final class FlowCollectWrapper implements Flow2 {
    public final Flow2 upstream;
    public final Action2 dispatcher;
    public final SuspendFunction2 context;

    public FlowCollectWrapper(Flow2 flow2) {
        this.upstream = flow2;
        this.dispatcher = DefaultAction.INSTANCE;
        this.context = DefaultOperation.INSTANCE;
    }

    @Override // app.core.Flow2
    public final Object collect(FlowSink sink, CoroutineContinuation continuation) {
        // Each collect call makes a fresh ValueRef, so separate collections never share the
        // previous value.
        ValueRef previous = new ValueRef();
        previous.value = NullMarker.INSTANCE;
        FlowOperatorCollector collector = new FlowOperatorCollector(this, previous, sink);
        Object result = this.upstream.collect(collector, continuation);
        // The suspended marker is passed back so the caller suspends; any other completion yields
        // Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
