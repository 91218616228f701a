/*
 * A flow whose collect branches on type. A nonzero type combines an array of source flows through
 * AwaitAllCoroutine, with onValue wrapped as the transform. Zero collects one source and passes
 * any caught error to onValue as an ErrorHandler.
 */
package app.core

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowBranch(
    private val flow: Any,
    private val onValue: FlowHandler,
    private val type: Int
) : SourceFlow {

    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        if (type != 0) {
            val transform = ProducerFunction(null, onValue as SixArgFunction)
            coroutineScope {
                AwaitAllCoroutine(flow as Array<SourceFlow>, transform, flowCollector)
            }
        } else {
            val err = FlowErrors.collectOrCatch(flow as SourceFlow, flowCollector)
            if (err != null) {
                (onValue as ErrorHandler).onError(flowCollector, err)
            }
        }
    }
}
