/*
 * Runs block for each emitted value in a new coroutine, in the manner of collect-latest. Before it
 * starts, any job stored on the DialogHolder is cancelled and joined, and the new job replaces it.
 */
package app.core

import kotlinx.coroutines.CancellationException as ScopedFlowCancelledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val scope: DialogHolder,
    private val context: CoroutineScope,
    private val block: suspend FlowCollector<Any>.(Any) -> Unit,
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        scope.job?.apply {
            cancel(ScopedFlowCancelledException("Child of the scoped flow was cancelled"))
            join()
        }
        // UNDISPATCHED runs block right away in the caller's frame until its first suspension.
        scope.job = context.launch(start = CoroutineStart.UNDISPATCHED) {
            block(downstream, value)
        }
    }
}
