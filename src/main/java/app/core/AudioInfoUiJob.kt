package app.core

import android.text.format.DateUtils
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity
import kotlinx.coroutines.CoroutineScope

/** Main-thread end of the Hz screen's file read: shows the file's name and duration ("--" when unknown). */
internal class AudioInfoUiJob(
    private val info: AudioInfo,
    private val activity: AudioHzSetActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.binding.fileNameTv.text = info.audioName
        val durationMs = info.duration
        activity.binding.durationTV.text = if (durationMs > 0) DateUtils.formatElapsedTime(durationMs / 1000L) else "--"
    }
}
