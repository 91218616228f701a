/*
 * Runs a volume edit from the presenter's source to its target at its volume, on the IO
 * dispatcher, then reports the outcome to the activity. On success it records path as an export,
 * sets progress to 100, logs the success tip and returns path as the result. A false result or an
 * ordinary exception re-enables editing, returns the view to EDIT and shows the volume error
 * dialog. The task is also a suspend lambda over CoroutineScope. The scope passed in supplies the
 * cancel signal, and every exit sends the processing service a stop action.
 */
package app.core

import android.content.Intent
import app.core.AudioVolumeRequest as VolumePresenter
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity
import com.ab.main.ui.server.AudioEditProcessingService
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * AudioVolumeTask
 *
 * 在后台线程执行音量调整的协程任务：
 * 1. 调用 applyVolumeInBackground 执行实际音量处理
 * 2. 协程已不再活跃时直接结束
 * 3. 处理成功：在 IO 线程处理输出文件、更新进度、提示成功、返回结果
 * 4. 处理失败或异常：记录日志并显示错误；取消异常继续抛出
 * 5. 结束时向 AudioEditProcessingService 发送停止指令
 *
 * @property presenter 承载业务参数的对象
 * @property activity  宿主 Activity
 * @property path      处理后的输出文件路径
 */
internal class AudioVolumeTask(
    private val presenter: VolumePresenter,
    private val activity: AudioVolumeActivity,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes an extra continuation argument, ignores it and builds the same task as the primary
     * constructor.
     */
    constructor(presenter: VolumePresenter, activity: AudioVolumeActivity, path: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(presenter, activity, path)

    /**
     * Lets an instance be passed wherever a suspend block over CoroutineScope is expected, such as
     * launch.
     */
    override suspend fun invoke(p1: CoroutineScope) = run(p1)

    suspend fun run(scope: CoroutineScope) {
        try {
            try {
                val success = withContext(Dispatchers3.IO) {
                    // The cancel signal reports true once the scope is no longer active, so the
                    // edit task can check cancellation while it runs. The result of call is cast
                    // to Boolean.
                    AudioEditTask(
                        presenter.sourcePath, presenter.targetPath, presenter.volume,
                        ApplyRunnable(activity, 1),
                        object : CancelSignal { override fun invoke(): Any = !scope.isActive }, 0,
                    ).call() as Boolean
                }
                // A scope cancelled during the edit skips all UI updates. The finally block still
                // sends the stop action.
                if (!scope.isActive) return
                if (success) {
                    withContext(Dispatchers3.IO) {
                        // Recording the export touches the file system, so it runs off the
                        // caller's thread.
                        DownloadScope().recordExport(File(path))
                    }
                    activity.updateExtractProgress(100)
                    Logger3.info(CxwkApplication.instance!!.getString(StringIds.str_operation_success_tip))
                    AudioVolumeActivity.returnResult(activity, path)
                } else {
                    Logger3.error("AudioVolumeActivity: 音量调节失败 path=$path")
                    // Clearing applyInProgress before switching to EDIT lets the user retry after
                    // the dialog.
                    activity.applyInProgress = false
                    activity.setViewState(ViewState3.EDIT)
                    activity.showErrorDialog(CxwkApplication.instance!!.getString(StringIds.str_volume_error))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger3.error("AudioVolumeActivity: 音量调节异常 path=$path error=${e.message}")
                activity.applyInProgress = false
                activity.setViewState(ViewState3.EDIT)
                activity.showErrorDialog(CxwkApplication.instance!!.getString(StringIds.str_volume_error))
            }
        } finally {
            activity.startService(
                Intent(activity, AudioEditProcessingService::class.java).apply {
                    action = "com.ab.main.audio_edit.STOP"
                }
            )
        }
    }
}
