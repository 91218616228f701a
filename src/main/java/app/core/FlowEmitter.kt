package app.core


import kotlinx.coroutines.flow.Flow
suspend fun FlowEmitter(collector: Flow, data: Any?) {
    // Emits data unchanged; suspends until the collector accepts it.
    collector.emit(data)
}
