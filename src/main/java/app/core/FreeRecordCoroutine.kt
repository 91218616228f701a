package app.core


import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Exports a finished free recording (task started at startTime) and then runs the callback on the main thread. */
class FreeRecordCoroutine @JvmOverloads constructor(
    private val taskId: String,
    private val startTime: Long,
    private val callback: ActionTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecordExporter.exportFreeRecord(startTime, taskId)
        withContext(Dispatchers.Main) { callback.run() }
    }
}
