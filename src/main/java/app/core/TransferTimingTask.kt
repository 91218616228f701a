package app.core

import android.os.SystemClock
import com.ab.main.app.CxwkApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 课程导出计时任务。
 */
internal class TransferTimingTask(
    private val taskId: String,
    private val delayMs: Long,
    private val scope: ActionTask
) {
    suspend fun run() {
        Logger3.info("AudioTransferTiming [course-export-total] start")
        val t1 = SystemClock.elapsedRealtime()
        var flag = false
        var msg = ""
        try {
            val res = exportCourseRecord(delayMs, taskId)
            flag = res.success
            msg = res.savedPath
        } finally {
            // 无论导出成功与否都清理任务目录并记录耗时
            FileNameUtils.deleteRecursively(File(ErrorLog.join(AppDirs.root, taskId)), true)
            // Monotonic clock, so the logged cost is not thrown off by wall-clock changes.
            val cost = SystemClock.elapsedRealtime() - t1
            Logger3.info("AudioTransferTiming [course-export-total] ${cost}ms success=${flag}")
        }

        // Reached only when the export returns normally; if it throws, the finally block still
        // deletes the task directory but no result is handled.
        withContext(Dispatchers.Main) {
            handleTransferResult(flag, msg, taskId, scope)
        }
    }

    /**
     * Reports the finished export on the main thread: a successful export opens the detail page of
     * the exported file, which also finishes done; a failed one shows the transfer error and then
     * runs done.
     */
    private fun handleTransferResult(success: Boolean, path: String, taskId: String, done: ActionTask) {
        if (success) {
            RecordExportFinishHelper.onRecordExported(path, done)
        } else {
            ToastFeedback.showTransferError()
            done.run()
        }
    }
}
