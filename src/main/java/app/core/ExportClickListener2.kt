/*
 * Turns a click on the cloud export header into one of a fixed set of actions, chosen by
 * actionType. Every branch reads what it needs from the owner: the activity, the view binding, the
 * copied strings or the click callback. The branches open help pages, start the export history
 * screen, forward the click to another text view, copy text to the clipboard with a notice, or
 * call the owner's callback.
 */
package app.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.core.AppContextHolder2 as AppContext
import com.ab.main.base.view.MyTextView
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity
import com.ab.main.ui.module.export.wechat.adapter.CloudExportHeadViewHolder as ClickOwner

/**
 * actionType is set when the listener is built, so each clickable view gets its own instance.
 * Every branch that uses owner.mActivity casts it to Activity, which throws if it holds anything
 * else.
 */
class ExportClickListener2(
    @JvmField val owner : ClickOwner,
    @JvmField val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {


        // Any actionType outside 0 to 8 falls through to the else help page.
        when (actionType) {
            // Branches 0, 6 and else all open a web page titled with str_user_guide. They differ
            // only in the address, and all pass false as the last argument.
            0 -> WebViewLauncher.openWebView(
                owner.mActivity as Activity, AppContext.get()
                    .getString(StringRes.str_user_guide), "https://www.app-help.example/help/wechatvoiceoper", false
            )


            // Branches 1 and 8 do the same thing: they start CloudExportHistoryActivity from the
            // owner's activity.
            1 -> (owner.mActivity as Activity).startActivity(
                Intent(
                    owner.mActivity as Activity, CloudExportHistoryActivity::class.java
                )
            )

            // performClick runs whatever listener is attached to that text view, so branches 2 and
            // 4 reuse that view's own handling.
            2 -> (owner.binding.wechatIdTv as MyTextView).performClick()

            3 -> {
                val clipboard =
                    (owner.mActivity as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The cast throws if serviceWechatId is null. The clip label is null, so only the
                // text is stored.
                val clip = ClipData.newPlainText(null, owner.serviceWechatId as String)
                clipboard.setPrimaryClip(clip)
                Logger2.showToast(StringRes.str_service_wechat_name_copy_tip, false)
            }

            4 -> (owner.binding.bindContentTv as MyTextView).performClick()

            5 -> {
                val clipboard =
                    (owner.mActivity as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, owner.bindInfo as String)
                clipboard.setPrimaryClip(clip)
                // Unlike branch 3, which shows a toast, this branch shows a message built from the
                // activity's string resource.
                Logger2.showMessage(
                    (owner.mActivity as Activity).getString(StringRes.str_bind_dialog_tip)
                )
            }

            6 -> WebViewLauncher.openWebView(
                owner.mActivity as Activity, AppContext.get()
                    .getString(StringRes.str_user_guide), "https://www.app-help.example/help/cloudexportvideotip", false
            )
            7 -> {
                    // The callback receives a ClickVo whose position is -1. Nothing happens when
                    // the owner has no listener.
                    owner.listener?.invoke(ClickVo().apply { position = -1 })

             }
            8 -> (owner.mActivity as Activity).startActivity(
                Intent(
                    owner.mActivity as Activity,
                    CloudExportHistoryActivity::class.java
                )
            )
            else -> WebViewLauncher.openWebView(
                owner.mActivity as Activity,
                AppContext.get().getString(StringRes.str_user_guide), "https://www.app-help.example/help/cloudexporttip", false
            )
        }
    }
}
