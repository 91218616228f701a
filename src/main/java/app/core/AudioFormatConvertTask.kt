/*
 * Copies the source audio to a working path on the IO dispatcher, then passes that copy to the
 * activity's MP3 or M4A extractor, chosen by useMp3. The output path is built from baseName and
 * the matching extension. Progress is set to 3 before the copy and to 10 after a good copy.
 */
package app.core

import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity
import kotlinx.coroutines.withContext

/**
 * AudioFormatConvertTask
 *
 * 格式转换的协程任务：
 * 在 IO 线程复制音频源到目标路径，然后调用 extractToM4a / extractToMp3 转换格式；
 * 复制失败时提示错误。结束时总会删除目标路径下的文件。
 *
 * @property activity     宿主 Activity
 * @property targetPath   目标文件路径
 * @property baseName     输出文件基础名称
 * @property useMp3       true=输出MP3，false=输出M4A
 * @property sourcePath   源音频文件路径
 */
internal class AudioFormatConvertTask(
    private val activity: AudioFormVideoActivity,
    private val targetPath: String,
    private val baseName: String,
    private val useMp3: Boolean,
    private val sourcePath: String,
) {
    suspend fun run() {
        try {
            activity.updateProgress(3)
            val copySuccess = withContext(Dispatchers3.IO) {
                AudioFileUtils.copyFileIfPresent(sourcePath, targetPath)
            }
            // The copy result and a fresh existence check must both pass. If either fails, the
            // copy error is shown and extraction is skipped.
            if (!copySuccess || !AudioFileUtils.fileExists(targetPath)) {
                activity.showError(
                    CxwkApplication.instance!!.getString(StringIds.str_copy_error)
                )
            } else {
                activity.updateProgress(10)
                if (useMp3) {
                    activity.extractToMp3(targetPath, AudioFormVideoActivity.buildOutputPath(baseName, "mp3"))
                } else {
                    activity.extractToM4a(targetPath, AudioFormVideoActivity.buildOutputPath(baseName, "m4a"))
                }
            }
        } finally {
            // The working copy is deleted whether extraction was started, the copy failed or the
            // coroutine was cancelled.
            AudioFormVideoActivity.deleteQuietly(targetPath)
        }
    }
}
