/*
 * Implements a suspend function type so an instance can serve directly as a coroutine block;
 * export and folder deletion run on the caller's dispatcher, and only the result handling moves to
 * Main.
 */
package app.core


import java.io.File
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exports a finished free recording (task started at startTime) and removes its task folder, then
 * on the main thread opens the exported file's detail page, or shows the transfer error when no
 * file came out, and runs the callback (see TransferTimingTask).
 */
class FreeRecordCoroutine @JvmOverloads constructor(
    private val taskId: String,
    private val startTime: Long,
    private val callback: ActionTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If exportFreeRecord throws, the finally block still deletes the folder and the exception
        // then leaves invoke, so neither the error toast nor the callback runs.
        val result = try {
            RecordExporter.exportFreeRecord(startTime, taskId)
        } finally {
            // The task folder goes whether or not the export succeeded, as after a course export.
            FileNameUtils.deleteRecursively(File(ErrorLog.join(AppDirs.root, taskId)), true)
        }
        withContext(Dispatchers.Main) {
            if (result.success) {
                RecordExportFinishHelper.onRecordExported(result.savedPath, callback)
            } else {
                ToastFeedback.showTransferError()
                // On failure the callback runs here directly; on success it is handed to
                // onRecordExported instead.
                callback.run()
            }
        }
    }
}
