package app.core

import android.view.View
import com.ab.main.base.vo.CloudExportItemVo
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CloudExportHistoryRefresher(
	private val activity: CloudExportHistoryActivity
) {

	/**
	 * Suspends for as long as the items flow emits; each emission is shown in the list, the empty
	 * view shows for an empty list, and a running load-more is finished.
	 */
	suspend fun refresh() {
		activity.getHistoryViewModel().items.collect { items ->
			val list = items as List<CloudExportItemVo>
			(activity.initializer.value as CloudExportHistoryAdapter).submitList(list)
			(activity.titleBar.emptyView as View).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
			(activity.titleBar.smartRefresh as SmartRefreshLayout).finishLoadMore(true)
		} //collect
	} //end suspend function refresh
}
