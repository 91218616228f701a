/*
 * Runs an audio dub export as a coroutine body. Editor fields become an ExportRequest rendered on
 * the IO dispatcher, with progress sent through an ActionCallback. Results apply only while the
 * caller's scope is active: success records the export, fills progress, toasts and finishes with
 * taskId. Failure or any non-cancellation exception returns the activity to edit mode and shows
 * the dub error. Cancellation is rethrown unchanged.
 */
package app.core

import android.content.Intent
import app.core.DubRequest as AudioEditor
import app.core.EtaInfo as AudioTask
import com.ab.main.R
import com.ab.main.ui.module.audio.activity.AudioDubActivity
import com.ab.main.ui.server.AudioEditProcessingService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AudioDubTask2(
    private val editor: AudioEditor,
    private val activity: AudioDubActivity,
    private val task: AudioTask,
    private val taskId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded; construction is otherwise the same as the primary
     * constructor.
     */
    constructor(editor: AudioEditor, activity: AudioDubActivity, task: AudioTask, taskId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(editor, activity, task, taskId)

    override suspend fun invoke(p1: CoroutineScope) = run(p1)

    suspend fun run(scope: CoroutineScope) {
        try {
            val ok = withContext(Dispatchers.IO) {
                processDub(scope, editor = editor, callback = app.core.ActionCallback(activity, 1, task))
            }
            // Results are only applied while the caller's scope is still alive
            if (scope.isActive) {
                if (ok) {
                    withContext(Dispatchers.IO) { DownloadScope().recordExport(java.io.File(taskId)) }
                    activity.updateProcessingProgress(100, task)
                    showToast(R.string.str_operation_success_tip, false); AudioDubActivity.finishWithPath(activity, taskId)
                } else {
                    activity.busy = false; activity.updateForState(EditMode.EDIT)
                    AudioDubActivity.showDubError(activity)
                }
            }
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) {
            // Non-cancellation failures are logged at warning level and then handled the same way
            // as a render that returned false.
            AudioEngine.log('W', "Activity: 配乐导出异常 error=${e.message}")
            activity.busy = false; activity.updateForState(EditMode.EDIT)
            AudioDubActivity.showDubError(activity)
        } finally {
            // Runs after success, failure and cancellation alike, so the processing service is
            // told to stop in every outcome.
            activity.startService(
                Intent(activity, AudioEditProcessingService::class.java).apply { action = "com.ab.main.audio_edit.STOP" }
            )
        }
    }

    private fun processDub(scope: CoroutineScope, editor: AudioEditor, callback: app.core.ActionCallback): Boolean {
        val request = ExportRequest(editor.mainPath, editor.targetPath, editor.bgPath, null, null, editor.bgVolume)
            .apply { headPath = editor.headPath; tailPath = editor.tailPath }
        // Answers true once the caller's scope is no longer active, giving the render a way to
        // notice that the export should be abandoned.
        val cancel = object : CancelSignal { override fun invoke(): Any = !scope.isActive }
        return RenderExportCoroutine(cancel, request, callback, null).invokeSuspend(Unit) as Boolean
    }
}
