/*
 * Handles the VIP screen's button taps for one activity, with kind fixed at construction. Any kind
 * other than 0 and 1 takes the else branch and queries the payment again.
 */
package app.core

import android.content.Intent
import android.view.View
import com.ab.main.ui.dialog.ChoosePayWayDialog
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.frameset.login.LoginActivity

/**
 * Buttons of the VIP screen, by kind: 0 buys the selected plan (sign-in required, then the pay-way
 * dialog and the order request), 1 selects the VIP card's plan, 2 queries the pending order again.
 */
class VipClickListener(private val activity: BugVipActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (!UserSession.checkSession()) {
                    // Without a session, login opens with finish_with_result set and the tap ends
                    // here, without buying anything.
                    activity.startActivity(Intent(activity, LoginActivity::class.java).putExtra("finish_with_result", true))
                    return
                }
                // When no plan is selected, the tap does nothing.
                val item = activity.vipItems.firstOrNull { it.isSelect } ?: return
                // The plan is kept in a holder so the pay-way callback can pass it on to the order
                // request.
                val chosen = ContinuationImpl3()
                chosen.result = item
                ChoosePayWayDialog.choosePayWay(activity, item.productName ?: "") { payWay ->
                    ActionCallback(activity, 5, chosen).invoke(payWay)
                }
            }
            1 -> if (activity.vipItems.isNotEmpty()) activity.selectVipItem(0)
            else -> activity.queryPayResult()
        }
    }
}
