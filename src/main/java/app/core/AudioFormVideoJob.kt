/*
 * Builds a MixExportTask from the two paths and a progress callback taken from the activity.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程上执行音频导出任务，并返回其结果。
 */
class AudioFormVideoJob(
    private val sourcePath: String,
    private val targetPath: String,
    private val activity: AudioFormVideoActivity
) {
    suspend fun run(): Any? {
        val cb = activity.ProgressCallback(2)
        val task = MixExportTask(
            sourcePath,
            targetPath,
            cb
        )
        // The task runs off the main thread, and its raw result is returned unchanged.
        return withContext(Dispatchers.IO) {
            task.run()
        }
    }
}
