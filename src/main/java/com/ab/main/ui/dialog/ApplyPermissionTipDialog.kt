/*
 * Shows a permission prompt from a custom layout and reports the user's choice through a callback.
 * It returns the AlertDialog already shown, so the caller can dismiss it early.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.ui.utils.GetStringResUtils

class ApplyPermissionTipDialog {

    /**
     * The listener receives true for confirm and false for cancel, and the dialog is dismissed
     * right after the listener returns. The default button labels are read from string resources
     * on each call.
     */
    fun showTip(activity: Activity, content: String,
                confirmStr: String = GetStringResUtils.get(R.string.str_to_permission),
                cancelStr: String = GetStringResUtils.get(R.string.str_cancel),clickTip: (()->Unit)? = null,
                listener: (Boolean) -> Unit): AlertDialog{
        val v = LayoutInflater.from(activity).inflate(R.layout.dialog_apply_permission_tip, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(v)
        val dialog = builder.create()
        v.findViewById<TextView>(R.id.contentTv).text = content
        // No highlight is passed here, so its line is hidden, as AudioClipper does for a null one.
        v.findViewById<View>(R.id.contentHighlightTv).visibility = View.GONE
        v.findViewById<TextView>(R.id.confirmTv).text = confirmStr
        v.findViewById<TextView>(R.id.cancelTv).text = cancelStr
        // The how-to link is visible only when clickTip is given, and tapping it calls clickTip
        // without closing the dialog.
        v.findViewById<TextView>(R.id.howOpenTv).apply {
            visibility = if (clickTip!=null) View.VISIBLE else View.GONE
            setOnClickListener {
                clickTip?.invoke()
            }
        }

        v.findViewById<TextView>(R.id.confirmTv).setOnClickListener {
            listener.invoke(true)
            dialog.dismiss()
        }

        v.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            listener.invoke(false)
            dialog.dismiss()
        }

        // With back presses and outside touches both blocked, the two buttons are the only way to
        // close the dialog from inside it, so every such close reaches the listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        // A transparent background lets the layout draw its own shape in place of the default
        // dialog frame, and MATCH_PARENT stretches the dialog to the full screen width.
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }

        return dialog
    }

}
