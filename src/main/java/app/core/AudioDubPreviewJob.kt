/*
 * Resolves a preview path for the main audio track on the IO dispatcher, then updates the dub
 * activity on the calling thread. The optional dialog is dismissed before anything else happens.
 * Results are ignored if the activity is finishing or destroyed. A blank or invalid result shows
 * an error toast, while a valid one replaces mainPath and reloads the main audio.
 */
package app.core

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog as AlertDialogHandle
import com.ab.main.ui.module.audio.activity.AudioDubActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载主轨预览路径：成功则设为主轨并刷新界面，失败则提示错误，且在尚无主轨时切回空状态。
 */
class AudioDubPreviewJob(
    private val dialog: AlertDialogHandle?,
    private val activity: AudioDubActivity,
    private val path: String
) {

    suspend fun run() {
        val loaded = withContext(Dispatchers.IO) {
            AudioPreviewFormatResolver(path, 1).resolve() as String
        }
        dialog?.safeDismiss()
        if (activity.isFinishing || activity.isDestroyed) return

        // A blank result is rejected before ErrorLog.isValidPath is called.
        if (loaded.isBlank() || !ErrorLog.isValidPath(loaded)) {
            val message = activity.getString(StringIds.str_bg_audio_error)
            showToast(message)
            // The activity switches to EMPTY only when there was no main track before, so a failed
            // reload keeps the track that is already loaded.
            if (activity.mainPath.isBlank()) {
                activity.updateForState(EditMode.EMPTY)
            }
            return
        }
        activity.mainPath = loaded
        AudioEngine.log('I', "Activity: 主轨预览就绪 path=$loaded")
        activity.loadMainAudio(false)
    }
}
