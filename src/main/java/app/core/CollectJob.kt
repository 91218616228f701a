package app.core

import kotlinx.coroutines.CoroutineScope

class CollectJob(
    private val flow: EventStream,
    private val source: FlowSource
) {
    /**
     * Builds the inner collector in the given scope, then collects the stream through it.
     */
    suspend fun run(value: CoroutineScope) {
        val inner = source.collectInner(value)
        flow.collectWith(inner, true)
    }
}
