/*
 * Collects every event of the source, passing a fresh list and the sink to ListCollector.
 */
package app.core

import app.core.EventFlowSource as EventSource
import java.util.ArrayList

class CollectToListCoroutine(
    private val source: EventSource,
    private val sink: ListSink
) {
    suspend fun run() {
        val list = ArrayList<Any?>()
        source.events.collect(ListCollector(list, sink, 2))
    }
}
