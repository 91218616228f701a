package app.core

import com.ab.main.ui.module.audio.activity.AudioHzSetActivity
import kotlinx.coroutines.CoroutineScope

/** Main-thread end of the Hz screen's conversion: closes the loading dialog, then opens the new file or tells of the failure. */
internal class AudioHzSetUiJob(
    private val activity: AudioHzSetActivity,
    private val ok: Boolean,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.dialogBinding?.dismiss()
        if (ok) {
            PathUtils.showToast(StringIds.str_operation_success_tip, "getString(...)")
            PageLauncher.openAudioDetail(activity, path)
        } else {
            PathUtils.showToast(StringIds.str_audio_save_failed, "getString(...)")
        }
    }
}
