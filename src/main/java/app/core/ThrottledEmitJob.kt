package app.core


import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 流节流
 * 需要时先等待默认延时，再发出事件并记入 holder
 */
fun makeThrottledEmitFlow(
    shouldDelay: () -> Boolean,
    delayMillis: Long,
    sink: EventSink,
    holder: FlowHolder
): suspend CoroutineScope.() -> Unit = {
    if (shouldDelay()) delay(Throttle.DEFAULT_DELAY)
    val event = ThrottleEvent(delayMillis)
    sink.emit(event)
    holder.secondObject = event
}
