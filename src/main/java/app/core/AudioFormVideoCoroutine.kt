/*
 * Runs a MixExportTask over the video and audio paths on the IO dispatcher, reporting progress
 * through the activity's ProgressCallback.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioFormVideoCoroutine(
    videoPath: String,
    audioPath: String,
    activity: AudioFormVideoActivity
) {
    val progressListener = activity.ProgressCallback(1)
    withContext(Dispatchers.IO) { MixExportTask(videoPath, audioPath, progressListener).run() }
}
