/*
 * Emits data once to collector, suspending until the collector takes it.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowEmitter(collector: FlowCollector<Any?>, data: Any?) {
    collector.emit(data)
}
