/*
 * Wraps the finishing work as a suspend function of a coroutine scope, so it can serve as a
 * coroutine body. Invoking it builds a TransferTimingTask from the stored task id, start time and
 * callback, and runs it directly on the calling coroutine.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Course recording finished: exports the task's audio (named after startTime), cleans the task folder and reports
 * the result to the app with done (see TransferTimingTask).
 */
class ResumeCoroutine(
    @JvmField val taskId: String,
    @JvmField val startTime: Long,
    @JvmField val done: ActionTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TransferTimingTask(taskId, startTime, done).run()
    }
}
