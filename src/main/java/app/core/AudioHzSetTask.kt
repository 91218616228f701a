/*
 * Transcodes the activity's source audio to the given output path on the IO dispatcher, using the
 * activity's bit rate and channel count. A valid result is handed to a download job on the
 * application scope; an invalid result causes the output to be deleted. The outcome is then
 * reported to the activity on the main dispatcher.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioHzSetActivity
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

class AudioHzSetTask(
    private val activity: AudioHzSetActivity,
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val a = activity
        val p = path
        // 处理过程中被取消时删除未完成的输出文件
        val flag = try {
            val source = a.path
            // Bit rate and channel count are read from the activity as strings before the IO
            // switch, then parsed back to Int inside the IO block.
            val rate = a.bitRate.toString()
            val channel = a.channelCount.toString()
            withContext(
                Dispatchers.IO,
                {
                    AudioEngine.transcodeToTarget(
                        AudioEngine.BASIC, source,
                        p,
                        rate.toInt(),
                        channel.toInt()
                    )
                }
            ) as Boolean
        } catch (e: CancellationException) {
            runCatching { File(p).delete() }
            // Rethrowing keeps cancellation propagating, so the main-thread UI job below is not
            // reached on this path.
            throw e
        }
        // A true transcode result is not enough on its own: the file must also pass
        // ErrorLog.isValid, or it is deleted in the else branch.
        if (flag && ErrorLog.isValid(p)) {
            val track = File(p)
            val repository = AppScopes.downloadScope()
            val block = DownloadJob(repository, track, null)
            // A null scope throws IllegalStateException here, before the success log and before
            // the UI job runs.
            val appScope = ClipWriter.getScope()
                ?: error("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()")
            // launch returns at once, so the download job runs on the application scope and is not
            // awaited by this task.
            appScope.launch(block = block)
            PathUtils.log("AudioHzSet: 成功 path=", p)
        } else {
            runCatching { File(p).delete() }
            PathUtils.log("AudioHzSet: 失败 path=", p)
        }
        // Runs after both branches with the same flag, so the activity learns the outcome unless
        // cancellation or the missing scope threw first.
        withContext(
            Dispatchers.Main,
            AudioHzSetUiJob(
                a,
                flag,
                p,
                null
            )
        )
    }
}
