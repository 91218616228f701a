/*
 * Shows bottom progress dialogs over an Activity, both built from one shared layout.
 * showProgressDialog passes the shown dialog and its ProgressBar to a callback, so the caller
 * drives the progress and the dismissal. showLoadingDialog shows a spinning dialog that the user
 * cannot cancel and returns it, leaving the caller to dismiss it. Both hide the title view when
 * the title is null or empty, and both block dismissal by an outside touch.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.ui.bean.vo.DialogConfigVo

object ProgressDialog {
    /**
     * The listener is called synchronously after show(), so anything it does to the bar or the
     * dialog acts on the visible dialog.
     */
    fun showProgressDialog(
        activity: Activity,
        infoVo: DialogConfigVo,
        listener: (ProgressBar, AlertDialog) -> Unit,
    ) {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_progress_tip, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val alertDialog = builder.create()

        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        // TextUtils.isEmpty is true for both null and empty titles. In either case the view is
        // removed from the layout rather than left as blank space.
        if (TextUtils.isEmpty(infoVo.title)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.text = infoVo.title
        }

        // Outside touches never close this dialog, but when cancelable is true the back key still
        // can.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(infoVo.cancelable)
        alertDialog.show()

        val window = alertDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

        listener(progressBar, alertDialog)
    }

    /**
     * Returns the shown dialog. The user cannot cancel it, so the caller must dismiss it or it
     * stays on screen.
     */
    fun showLoadingDialog(
        activity: Activity,
        titleStr: String,
    ): AlertDialog {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_progress_tip, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val alertDialog = builder.create()

        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        if (TextUtils.isEmpty(titleStr)) {
            titleTv.visibility = View.GONE
        } else {
            titleTv.text = titleStr
        }

        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        // Clears any text the layout's content view carries, so only the title appears.
        contentTv.text = ""
        // Indeterminate mode animates without a value, because this method never reports any
        // progress.
        view.findViewById<ProgressBar>(R.id.progressBar).isIndeterminate = true

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()

        val window = alertDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Unlike showProgressDialog, this method sets no gravity, so the window keeps the
            // gravity it already has.
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
        return alertDialog
    }
}
