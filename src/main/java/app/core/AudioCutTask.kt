/*
 * Runs an audio cut on the IO dispatcher and then updates the activity from the result. A failed
 * cut deletes any partial output file, resets the activity's processing state and shows an error
 * dialog. A successful cut resets the same state, shows full progress and scans the path with
 * PathUtils.scanMediaFile. It then either opens the detail page or returns the path as a result,
 * and finishes the activity.
 */
package app.core

import android.content.Intent
import com.ab.main.ui.module.audio.activity.AudioCutActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AudioCutTask(
    private val activity: AudioCutActivity,
    private val path: String,
    private val audioItem: IntEquality
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ok = withContext(Dispatchers.IO) {
            Coroutines.execute(AudioCutExecutor(
                NegatedCheck({ scope.coroutineContext }, 1),
                path,
                audioItem,
                activity.sourcePath,
                AudioCutCallbacks(activity, 5),
                null
            )) as Boolean
        }
        // If the caller's scope was cancelled while the cut ran, the activity is left untouched.
        if (!scope.isActive) return
        if (!ok) {
            ErrorLog.log("AudioCutActivity: 剪辑失败 path=", path)
            // outputName is cleared just below, so the partial file must be deleted before that.
            if (!StringUtils.isEmpty(activity.outputName)) {
                File(activity.outputName).delete()
            }
            activity.outputName = ""
            activity.isProcessing = false
            activity.showErrorDialog(
                AppContextHolder2.context.getString(StringIds.str_bg_audio_error)
            )
            return
        }
        activity.isProcessing = false
        activity.outputName = ""
        activity.showProgress(100)
        withContext(Dispatchers.IO) { PathUtils.scanMediaFile(path) }
        ErrorLog.log("AudioCutActivity: 剪辑成功 path=", path)
        PathUtils.showToast(StringIds.str_operation_success_tip, "getString(...)")
        if (activity.navigateToDetail) {
            ErrorLog.log("AudioCutActivity: 剪辑完成，跳转播放页 path=", path)
            PageLauncher.openAudioDetail(activity, path)
        } else {
            Logger3.info("AudioCutActivity: 剪辑完成，回传结果 path=$path")
            val i = Intent()
            i.putExtra("FILE_PATH", path)
            activity.setResult(10001, i)
        }
        activity.finish()
    }
}
