package app.core

import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity

class CloudExportHistoryRefresher(
	private val activity: CloudExportHistoryActivity
) {

	/**
	 * Suspends for as long as the items flow emits; each emission is ignored.
	 */
	suspend fun refresh() {
		activity.getHistoryViewModel().items.collect { items ->
		} //collect
	} //end suspend function refresh
}
