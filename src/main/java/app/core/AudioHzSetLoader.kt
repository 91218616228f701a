/*
 * Reads audio info for the activity's path on the IO dispatcher, then passes the result to
 * AudioInfoUiJob on the main dispatcher.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioHzSetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 先在 IO 线程处理源文件，再把结果切回主线程交给界面。
 */
internal suspend fun AudioHzSetLoader(activity: AudioHzSetActivity) {
    val info = withContext(Dispatchers.IO, IoTask(AudioInfoJob(activity.path, 0), null)) as AudioInfo
    withContext(Dispatchers.Main, AudioInfoUiJob(info, activity, null))
}
