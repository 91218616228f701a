/*
 * Dispatches on the kind given at construction and casts target to the screen that kind belongs
 * to; other kinds do nothing, and every call returns Unit.
 */
package app.core


import kotlin.Unit
import androidx.lifecycle.lifecycleScope
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity
import com.ab.main.ui.module.set.activity.ExportDataManageActivity
import kotlinx.coroutines.launch

/**
 * One-argument callback on a screen, chosen by kind: 8 is the cloud export list's click, where position -1 (the
 * header's refresh) reloads the list; 11 is the storage permission result of the export manager, which starts the
 * batch save once granted.
 */
class OneParamAdapter2(@JvmField val kind: Int, @JvmField val target: Any) : ProgressListener {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // value must be a ClickVo for kind 8; any position other than -1 is ignored.
            8 -> if ((value as ClickVo).position == -1) (target as CloudExportWechatActivity).loadExportList(true)
            // Matches only Boolean true, so a denied result or null does nothing.
            11 -> if (value == true) {
                val activity = target as ExportDataManageActivity
                activity.lifecycleScope.launch { BatchSaveExportCoroutine(activity).run() }
            }
        }
        return Unit
    }
}
