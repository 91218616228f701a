/*
 * Turns the source flow into a channel in the given scope and re-emits every element into the
 * collector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.produceIn

class CollectJob(
    private val flow: FlowCollector<Any?>,
    private val source: Flow<Any?>
) {
    suspend fun run(value: CoroutineScope) {
        // produceIn starts collecting in that scope, and emitAll drains the channel and cancels it
        // when done.
        val inner = source.produceIn(value)
        flow.emitAll(inner)
    }
}
