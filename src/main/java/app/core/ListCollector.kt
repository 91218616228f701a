/*
 * Each emitted value is appended to one list, then that same list object is passed to the sink,
 * not a copy. A sink that keeps it therefore sees later additions.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects each event into list and hands the list, as collected so far, to sink (CollectToListCoroutine).
 * kind is the case number the decompiled code passes for this collector.
 */
class ListCollector(
    private val list: MutableList<Any?>,
    private val sink: ListSink,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        list.add(value)
        sink.onList(list)
    }
}
