/*
 * Reads the selected audio's info on the IO dispatcher, then acts on it back in the caller's
 * context. If the duration is positive, it stores that duration and refreshes the metadata text.
 * If the info is missing or the duration is not positive, it stops the preview, clears the head,
 * tail, background and main selections, and switches the screen to the empty state.
 */
package app.core

import app.core.EditMode as DubState
import com.ab.main.ui.module.audio.activity.AudioDubActivity
import kotlinx.coroutines.withContext

/**
 * AudioDubTask
 *
 * 协程块：在 IO 线程读取音频信息；时长有效时更新界面，
 * 否则提示错误并清空已选音频。
 */
class AudioDubTask(private val activity: AudioDubActivity) {

    suspend fun run() {
        val audioInfo = withContext(Dispatchers3.IO) {
            activity.getAudioInfo()
        }
        // Exits without changes if the main path was cleared or the activity started finishing
        // during the read, so a late result cannot touch a reset or closing screen.
        if (StringUtils.isEmpty(activity.mainPath) || activity.isFinishing) return
        // For example, a duration of 0.0 from an unreadable file takes this branch.
        if (audioInfo == null || audioInfo.durationSeconds <= 0.0) {
            Logger3.info(activity.getString(StringIds.str_bg_audio_error))
            activity.previewEngine?.stop()
            activity.headPath = ""
            activity.headName = ""
            activity.tailPath = ""
            activity.tailName = ""
            activity.bgRawPath = ""
            activity.bgName = ""
            activity.mainSourcePath = ""
            activity.mainPath = ""
            activity.mainName = ""
            activity.mainFileLength = 0
            activity.durationSec = 0.0
            activity.updateForState(DubState.EMPTY)
        } else {
            activity.durationSec = audioInfo.durationSeconds.toDouble()
            activity.updateMetaText(false)
        }
    }

}
