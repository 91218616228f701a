/*
 * Handles clicks for two actions in WebViewActivity, chosen by mode. Mode 0 copies the activity's
 * copyText to the clipboard and shows a toast. Every other mode starts BugVipActivity with an
 * explicit intent.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.ab.main.R.string.str_tip1
import com.ab.main.base.utils.toast
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.web.WebViewActivity

/** 处理 WebViewActivity 中复制内容与开通会员按钮的点击。 */
class WebViewClickListener(
    private val activity: WebViewActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The text is placed in a plain-text clip with a null label, which replaces the
                // current primary clip.
                activity.copyText.let {
                    val ctx = activity
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE)
                        .let { service -> service as ClipboardManager }
                        .setPrimaryClip(ClipData.newPlainText(null, it))
                    // The str_tip1 toast is shown only after setPrimaryClip returns.
                    toast(str_tip1, false)
                }
            }
            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        BugVipActivity::class.java
                    )
                )
            }
            else -> {
                // Any mode other than 0 or 1 does the same as mode 1.
                activity.startActivity(
                    Intent(
                        activity,
                        BugVipActivity::class.java
                    )
                )
            }
        }
    }
}
