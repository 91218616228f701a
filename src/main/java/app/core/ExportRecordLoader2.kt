/*
 * Suspends for the first emission of all export records from the DAO and wraps each entity in a
 * CardItemModel, keeping emission order.
 */
package app.core

import kotlinx.coroutines.flow.first

/**
 * 加载导出记录
 */
class ExportRecordLoader2(private val selected: DelegateHolder) {
    suspend fun load(): ArrayList<CardItemModel> {
        val result = ArrayList<CardItemModel>()
        val exportRecordDao = DownloadScope.exportRecordDao()

        val exportRecord = exportRecordDao.observeAllRecords().first()
        exportRecord.forEach { entity ->
            result.add(CardItemModel(entity))
        }

        return result
    }
}
