/*
 * Asks for a yes-or-no confirmation using the dialog_user_delete layout. It reports true for
 * confirm and false for cancel, then dismisses the dialog.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.ab.main.R

class CloseAccountTipDialog {

    /**
     * The listener runs before dismiss, while the dialog is still on screen; whatever follows a
     * confirm is left to the caller.
     */
    fun show(context: Activity, listener: (isConfirm: Boolean) -> Unit) {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_user_delete, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(v)
        val dialog = builder.create()

        v.findViewById<View>(R.id.confirmTv).setOnClickListener {
            listener.invoke(true)
            dialog.dismiss()
        }

        v.findViewById<View>(R.id.cancelTv).setOnClickListener {
            listener.invoke(false)
            dialog.dismiss()
        }

        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
        // Outside touches are blocked, but cancelable stays at the Dialog default of true, so the
        // back key still closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(false)

    }
}
