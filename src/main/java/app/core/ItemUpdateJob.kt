/*
 * Emits the given export items to the view model's _items flow.
 */
package app.core

import com.ab.main.base.vo.CloudExportItemVo as ExportItem

/**
 * 把导出视频列表发送到 ExportListViewModel 的列表状态流。
 */
class ItemUpdateJob(
    private val owner: ExportListViewModel,
    private val items: List<ExportItem>
) {
    /**
     * Returns only after emit returns.
     */
    suspend fun run() {
        owner._items.emit(items)
    }
}
