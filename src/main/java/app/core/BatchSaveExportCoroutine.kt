/*
 * Gathers every export record whose file still exists on disk and asks the user to confirm saving
 * them all at once.
 */
package app.core

import app.core.ActionLambda as ExportAction
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.entity.ExportRecordEntity
import com.ab.main.ui.module.set.activity.ExportDataManageActivity
import java.io.File

/**
 * 查询全部导出记录，收集仍存在的文件后弹出批量保存
 */
class BatchSaveExportCoroutine(private val activity: ExportDataManageActivity) {

    suspend fun run() {
        val dao = DatabaseManager.getInstance().exportRecordDao
        val recordCollect: List<ExportRecordEntity> = queryAllRecords(dao)
        // 过滤记录文件是否存在，构建 File 列表
        val target = mutableListOf<File>()
        for (record in recordCollect) {

            // A deleted file yields null here and is skipped instead of failing the whole batch.
            val file = File(record.path).takeIf { f -> f.exists() }

            if (file != null) {
                target.add(file)
            }
        }
        // With nothing left, only a toast appears and no dialog opens.
        if (target.isEmpty()) {
            showToast(CxwkApplication.instance!!.getString(R.string.str_empty_count_tip))
            return
        }
        // The dialog gets the surviving count, and confirming runs ExportAction with the same
        // filtered list.
        showSaveConfirmDialog(activity, "BATCH_SAVE", target.size, onConfirm = ExportAction(activity, 8, target))
    }
}
