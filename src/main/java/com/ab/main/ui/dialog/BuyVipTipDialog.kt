/*
 * Two bottom-anchored prompts that offer VIP, each opening BugVipActivity from its buy button.
 * Both methods use the same window setup: transparent, full width, at the bottom, and using the
 * MyDialogAnimation style. The second uses another layout with an extra button that runs a
 * callback from the caller.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.utils.GetStringResUtils

class BuyVipTipDialog {

    /**
     * 展示购买提示
     */
    fun showBuyVIPTip(activity: Activity) {
        // Cancel flags are left at their defaults and no cancel listener is set, so closing the
        // dialog other than through a button runs no code here.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_bug_vip_tip, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        view.findViewById<TextView>(R.id.tipClickPlayTv).text = GetStringResUtils.get(R.string.str_vip_power_tip2)

        view.findViewById<TextView>(R.id.buyTv).setOnClickListener {
            // The purchase screen is started from the given activity, and the dialog is then
            // dismissed so it is gone when the user comes back.
            activity.startActivity(Intent(activity, BugVipActivity::class.java))
            dialog.dismiss()
        }
        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // Gravity.BOTTOM pins the dialog to the bottom edge of the screen, and
            // windowAnimations applies the MyDialogAnimation style when it appears and leaves.
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
    }

    /**
     * 展示购买提示,试听
     */
    fun showBuyVIPTipInAudio(activity: Activity,callback: ()->Unit) {
        // The callback runs only from freeSendTv, never from the buy button or from dismissing the
        // dialog another way.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_bug_vip_send_tip, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        view.findViewById<TextView>(R.id.tipClickPlayTv).text = GetStringResUtils.get(R.string.str_vip_power_tip2)

        view.findViewById<TextView>(R.id.buyTv).setOnClickListener {
            activity.startActivity(Intent(activity, BugVipActivity::class.java))
            dialog.dismiss()
        }

        // The callback runs before dismiss, so the caller's work starts while the dialog is still
        // showing.
        view.findViewById<TextView>(R.id.freeSendTv).setOnClickListener {
            callback.invoke()
            dialog.dismiss()
        }

        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
    }

}
