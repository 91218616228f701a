/*
 * Shows the loading indicator while the view model's loading flow emits true, and hides it for
 * false or null.
 */
package app.core

import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity

class CloudExportHistoryLoader(private val activity: CloudExportHistoryActivity) {
    suspend fun load() {
        activity.historyViewModel.loading.collect { loading ->
            if (loading == true) PayHelper.showLoading(activity, null) else PayHelper.hideLoading(activity)
        }
    }
}
