/*
 * Exports the files in list order on the caller's dispatcher, then hides the loading view and
 * shows the counts on the main thread.
 */
package app.core

import app.core.PreflightOk as Success
import com.ab.main.ui.module.set.activity.ExportDataManageActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 逐个扫描导出文件并统计结果（成功/失败/跳过），
 * 完成后切回主线程调用回调。
 */
private suspend fun scanExportFiles(activity: ExportDataManageActivity, files: ArrayList<File>) {
    var success = 0
    var skip = 0
    var error = 0
    files.forEach { file ->
        val src = if (file.exists()) file else {
            skip++
            return@forEach
        }
        val result = AudioExportUtil.exportToDownloads(activity.applicationContext, null, src)
        // Statuses other than success and failure count as skipped.
        when (result.status) {
            ExportStatus.SUCCESS -> success++
            ExportStatus.FAILED -> error++
            else -> skip++
        }
    }
    withContext(Dispatchers.Main) {
        PayHelper.hideLoading(activity)
        // The format arguments are passed in the order success, skip, error.
        ToastFeedback.showToast(String.format(PathUtils.getString(StringIds.str_save_all_result, "getString(...)"), success, skip, error), false)
    }
}
