package app.core

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * 持续收集 [state] 交给 [target]；StateFlow 的收集不会自行结束
 */
fun collectStateJob(state: StateFlow<Any?>, target: Any?): suspend CoroutineScope.() -> Unit = {
    state.collect(DispatchTask(7, target))
}
