/*
 * A channel-backed flow node that keeps a source object and uses kind to choose its string form
 * and its collect path. Subclasses supply collectFlow. For kind 1, collect may run collectFlow
 * directly in the caller's coroutine when the contexts allow it, and collectTo runs collectFlow
 * with a collector that sends into a producer. All other collect cases defer to BaseChannelFlow.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendFlowNode extends BaseChannelFlow {
    public final int kind;
    public final Object source;

    public SuspendFlowNode(Object obj, CoroutineCtx coroutineContext, int i, int i2, int i3) {
        super(coroutineContext, i, i2);
        this.kind = i3;
        this.source = obj;
    }

    @Override
    public final String toString() {
        // Kind 0 prints the source wrapped in block[...], and any other kind prints it bare; both
        // are followed by the base description.
        switch (kind) {
            case 0:
                return "block[" + source + "] -> " + super.toString();
            default:
                return source + " -> " + super.toString();
        }
    }

    @Override
    public Object collect(Collector collector, Continuation continuation2) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        switch (kind) {
            case 1:
                {
                    Object unit = Unit.INSTANCE;
                    Object result;
                    // Collect without a channel when the merged context allows it
                    if (this.capacity == -3) {
                        // Only capacity -3 allows these shortcuts. For example, if the collector's
                        // context already holds every element of this.context, plus returns an
                        // equal context and collectFlow runs in place with no channel.
                        CoroutineCtx collectContext = continuation2.getContext();
                        CoroutineCtx newContext = collectContext.plus(this.context);
                        if (Checks.areEqual(newContext, collectContext)) {
                            result = collectFlow(collector, continuation2);
                            if (result == suspended) {
                                return result;
                            }
                            return unit;
                        }
                        InterceptorKey key = InterceptorKey.INSTANCE;
                        // Here the contexts differ but share the same interceptor, so collection
                        // runs undispatched in the merged context. The collector is wrapped so
                        // emissions switch back to the caller's context, unless it is already a
                        // channel-sending or no-op collector.
                        if (Checks.areEqual(newContext.get(key), collectContext.get(key))) {
                            CoroutineCtx currentContext = continuation2.getContext();
                            Collector target = !(collector instanceof ChannelSendingCollector ? true : collector instanceof NoOpCollector) ? new ContextSwitchingCollector(collector, currentContext) : collector;
                            FlowCollectLambda block = new FlowCollectLambda(this, null);
                            result = FlowContexts.withContextUndispatched(newContext, target, ThreadContextUtil.threadContextElements(newContext), block, continuation2);
                            if (result != suspended) {
                                result = unit;
                            }
                            if (result == suspended) {
                                return result;
                            }
                            return unit;
                        }
                    }
                    // Other capacities, or a different interceptor, fall back to the base
                    // channel-based collect. Any result other than the suspended marker is
                    // reported as Unit.
                    result = super.collect(collector, continuation2);
                    if (result != suspended) {
                        return unit;
                    }
                    return result;
                }
            default:
                return super.collect(collector, continuation2);
        }
    }

    @Override
    public Object collectTo(ProducerHandle producer, Continuation continuation2) {
        // Each value emitted by collectFlow is sent into the producer, and any non-suspended
        // result becomes Unit.
        Object result = collectFlow(new ChannelSendingCollector(producer), continuation2);
        return result != CoroutineState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public abstract Object collectFlow(Collector collector, Continuation continuation2);
}
