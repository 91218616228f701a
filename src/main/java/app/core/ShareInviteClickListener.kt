/*
 * Handles clicks on the invite screen and chooses the action by id. Id 0 opens a share dialog
 * whose text combines the app link and the invite code. Id 1 forwards the click to inviteTv, id 2
 * copies the invite code to the clipboard, and any other id opens InviteHistoryActivity.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.LayoutResIds as LayoutIds
import com.ab.main.base.view.MyTextView
import com.ab.main.ui.module.account.activity.InviteFriendActivity
import com.ab.main.ui.module.account.activity.InviteHistoryActivity

class ShareInviteClickListener(
    private val activity: InviteFriendActivity,
    private val id: Int
) : View.OnClickListener {

    override fun onClick (v: View) {
        val activity = activity
        when (id) {
            0 -> {
                val b = activity.binding
                val appUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ab.chatshare"
                val code = (b.inviteCodeTv as MyTextView).text.toString()
                val contentView = DialogUtils.inflater(activity).inflate(LayoutIds.dialog_share_app, null)
                val dialogBuilder = DialogUtils.builder(activity)
                    dialogBuilder.setView(contentView)
                val dialog = dialogBuilder.create()
                // str_tip21 is filled with the link and the code read from inviteCodeTv. The same
                // text is then shown, copied and shared.
                val content = activity.getString(StringIds.str_tip21, appUrl, code)
                val contentTv = contentView.findViewById<TextView>(ViewIds.tipContentTv)
                contentTv.text = content

                // TextClickListener mode 0 is attached to the text itself and mode 1 to the copy
                // button. The share button uses ClickDispatcher case 10 with the same content.
                contentTv.setOnClickListener(TextClickListener(content, 0))
                contentView.findViewById<View>(ViewIds.copyTv).setOnClickListener(TextClickListener(content, 1))
                contentView.findViewById<View>(ViewIds.shareTv).setOnClickListener(ClickDispatcher(activity, 10, content))
                dialog.setCanceledOnTouchOutside(true)
                if (DialogUtils.canShow(dialog)) {
                    DialogUtils.show(dialog)
                }
            }
            1 -> {
                val b = activity.binding
                (b.inviteTv as TextView).performClick()
            }
            2 -> {
                val b = activity.binding
                val stringValue = (b.inviteCodeTv as MyTextView).text.toString()
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                // The clip carries a null label and only the invite code, without the link or tip
                // text.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, stringValue))
                 Logger3.show(app.core.StringIds.str_copy_complete_tip, false)
            }
            else ->{
                activity.startActivity(Intent(activity, InviteHistoryActivity::class.java))
            }
        }
    }

}
