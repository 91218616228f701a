/*
 * Runs an audio merge on the IO dispatcher and, on success, scans the output file, shows full
 * progress and a toast, opens the detail page and closes the activity. On failure or a
 * non-cancellation exception it returns the activity to its edit or empty state and shows an
 * error, while cancellation is logged and rethrown. Whatever the outcome, the finally block sends
 * a stop action to the processing service.
 */
package app.core

import android.content.Context
import android.content.Intent
import app.core.AppContextHolder2 as AppContext
import app.core.CancelSignal as CancelFlag
import app.core.EditState as ViewState2
import com.ab.main.ui.module.audio.activity.AudioJoinActivity
import com.ab.main.ui.server.AudioEditProcessingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.audioJoinTask(
    selectedFiles: List<String>,
    outputPath: String,
    callback: ProgressListener,
    activity: AudioJoinActivity
) {
    val appContext: Context = activity
    try {
        // The cancel callback returns true once this coroutine's scope is no longer active, so the
        // merge can poll it to learn of cancellation.
        val task = AudioMergeTask(selectedFiles, outputPath, callback, object : CancelFlag { override fun invoke(): Any = !isActive }, 2)
        val ok = withContext(Dispatchers.IO) { task.execute() as Boolean }
        // The scope may be cancelled while the IO work runs, so the UI is left untouched here; the
        // finally block still sends the stop intent.
        if (!isActive) return
        if (ok) {
            withContext(Dispatchers.IO) { PathUtils.scanMediaFile(outputPath) }
            // Checked again because the media scan suspends, and the activity may be gone by the
            // time it returns.
            if (!isActive || !activity.isActive()) return
            activity.updateProgress(100)
            Logger2.showToast(AppContext.get().getString(StringRes.str_operation_success_tip))
            PageLauncher.launchAudioDetail(appContext, outputPath)
            activity.finish()
        } else if (isActive && activity.isActive()) {
            Logger2.log("AudioJoinActivity: 合并失败 path=$outputPath")
            activity.isProcessing = false
            // An empty join list selects EMPTY; otherwise EDIT is shown so the user can retry.
            activity.setState(if (activity.joinItems.isEmpty()) ViewState2.EMPTY else ViewState2.EDIT)
            activity.showError(AppContext.get().getString(StringRes.str_join_error))
        }
    } catch (e: CancellationException) {
        Logger2.log("AudioJoinActivity: 合并已取消 path=$outputPath")
        // Rethrown so cancellation keeps propagating; because this catch comes first, cancellation
        // never reaches the generic error handler below.
        throw e
    } catch (e: Exception) {
        if (activity.isActive()) {
            Logger2.log("AudioJoinActivity: 合并异常 path=$outputPath error=${e.message}")
            activity.isProcessing = false
            activity.setState(if (activity.joinItems.isEmpty()) ViewState2.EMPTY else ViewState2.EDIT)
            activity.showError(AppContext.get().getString(StringRes.str_join_error))
        }
    } finally {
        // Falls back to the application context once the activity is no longer active, so the stop
        // intent can still be sent.
        val stopContext = if (activity.isActive()) appContext else appContext.applicationContext
        val stopIntent = Intent(stopContext, AudioEditProcessingService::class.java).apply {
            action = "com.ab.main.audio_edit.STOP"
        }
        stopContext.startService(stopIntent)
    }
}
