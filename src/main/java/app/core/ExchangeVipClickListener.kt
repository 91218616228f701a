/*
 * Handles clicks for several ExchangeVipActivity controls, and the type given at construction
 * picks the action. Types 0 to 2 each clear one input. Types 3 and 4 hide the keyboard and post
 * the card data or invite code to the server. Type 5 opens BugVipActivity, and any other type
 * opens InviteFriendActivity. Replies go to LoginCallback instances built with the activity.
 */
package app.core

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core.LoginCallback as CardCheckCallback
import app.core.LoginCallback as InviteCodeCallback
import app.core.PermissionCheck as InviteCodeResponse
import app.core.ToastType as ErrorDisplayMode
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.account.activity.ExchangeVipActivity
import com.ab.main.ui.module.account.activity.InviteFriendActivity

class ExchangeVipClickListener(
    private val activity: ExchangeVipActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val host = activity
        when (type) {
            // Clear buttons of the three inputs
            0 -> host.binding.inviteCodeInput.setText(null)
            1 -> host.binding.cardIdInput.setText(null)
            2 -> host.binding.cardPasswordInput.setText(null)
            // Submit card id and password
            3 -> {
                val imm = host.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                // The keyboard is hidden on every submit, even when the checks below reject the
                // input.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                val cid = host.binding.cardIdInput.text.toString()
                val cpw = host.binding.cardPasswordInput.text.toString()

                // The card id is checked before the password, so when both are empty only the
                // empty-card-id toast shows.
                when {
                    TextUtils.isEmpty(cid) ->
                        PathUtils.showToast(StringIds.str_empty_card_id, "getString(...)")

                    TextUtils.isEmpty(cpw) ->
                        PathUtils.showToast(StringIds.str_empty_password, "getString(...)")

                    else -> {
                        // The keys cardId and cardPassword form the request body for
                        // WS_CHECK_CARD_INFO.
                        val m = HashMap<String, String>()
                        m["cardId"] = cid
                        m["cardPassword"] = cpw
                        val target = host
                        val mode = ErrorDisplayMode.TOAST
                        // TOAST is passed as the error display mode and CardInfoResponse as the
                        // reply type. The callback gets the activity and the number 1.
                        ApiClient.postRequest(
                            "WS_CHECK_CARD_INFO",
                            m,
                            CardInfoResponse::class.java,
                            mode,
                            CardCheckCallback(target, 1)
                        )
                    }
                }
            }

            // Submit invite code
            4 -> {
                val imm = host.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                val m = HashMap<String, String>()
                // The invite code is sent as typed, with no empty check on this path.
                m["inviteCode"] = host.binding.inviteCodeInput.text.toString()
                val target = host
                val mode = ErrorDisplayMode.TOAST
                // PermissionCheck, imported as InviteCodeResponse, is passed as the reply type,
                // with a LoginCallback given the number 4.
                ApiClient.postRequest(
                    "WS_CHECK_INVITE_CODE",
                    m,
                    InviteCodeResponse::class.java,
                    mode,
                    InviteCodeCallback(target, 4)
                )
            }

            5 -> {
                val i = Intent(host, BugVipActivity::class.java)
                host.startActivity(i)
            }

            else -> {
                val i = Intent(host, InviteFriendActivity::class.java)
                host.startActivity(i)
            }
        }
    }
}
