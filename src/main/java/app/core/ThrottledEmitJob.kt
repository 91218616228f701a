package app.core

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource as EventSink
import androidx.compose.foundation.interaction.PressInteraction.Press as ThrottleEvent
import androidx.compose.ui.geometry.Offset
import app.core.ValueHolder2 as FlowHolder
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
    if (shouldDelay()) delay(ViewConfiguration.getTapTimeout().toLong())
    val event = ThrottleEvent(Offset(delayMillis))
    sink.emit(event)
    holder.secondObject = event
}
