/*
 * Shows a full-width loading dialog anchored to the bottom, built from dialog_loading_refresh.
 * showSearchingTip hands the dialog and its count and path text views to the
 * AudioDataSearchFindUtil singleton before showing it, and the user can't cancel it.
 * showSearchingVideoTip only sets fixed texts, lets the back key cancel, and returns the dialog so
 * the caller can close it. In both methods, dismissing the dialog calls clearSearchingDialog on
 * that singleton.
 */
package com.ab.main.ui.module.export.wechat.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.ui.module.export.old.operation.search.AudioDataSearchFindUtil
import com.ab.main.ui.utils.GetStringResUtils

class SearchingTipDialog {

    fun showSearchingTip(
        activity: Activity,
        bottomTip: String = GetStringResUtils.get(R.string.str_search_wait_tip)
    ) {
        val layoutInflater = LayoutInflater.from(activity)
        val customView: View = layoutInflater.inflate(R.layout.dialog_loading_refresh, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(customView)
        val dialog = builder.create()
        dialog.setOnDismissListener {
            AudioDataSearchFindUtil.INSTANCE.clearSearchingDialog()
        }

        val bottomTipTv = customView.findViewById<TextView>(R.id.bottomTipTv)
        bottomTipTv.setText(bottomTip)
        // With both flags off, neither outside taps nor the back key close the dialog; it stays
        // open until code dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val countTv = customView.findViewById<TextView>(R.id.countTv)
        val pathTv = customView.findViewById<TextView>(R.id.pathTv)
        // Registered before show() so the singleton already holds the views for the whole time the
        // dialog is visible.
        AudioDataSearchFindUtil.INSTANCE.initSearchingDialog(dialog, countTv, pathTv)
        dialog.show()
        // The window is adjusted after show(): the transparent background replaces the default
        // dialog background, and MATCH_PARENT with BOTTOM gravity makes it a full-width bottom
        // panel that animates with MyDialogAnimation.
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wl = window.attributes
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.gravity = Gravity.BOTTOM
            wl.windowAnimations = R.style.MyDialogAnimation
            window.attributes = wl
        }
    }

    fun showSearchingVideoTip(
        activity: Activity
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        val layoutInflater = LayoutInflater.from(activity)
        val customView: View = layoutInflater.inflate(R.layout.dialog_loading_refresh, null)
        builder.setView(customView)
        val dialog = builder.create()
        dialog.setOnDismissListener {
            AudioDataSearchFindUtil.INSTANCE.clearSearchingDialog()
        }

        val bottomTipTv = customView.findViewById<TextView>(R.id.bottomTipTv)
        bottomTipTv.setText(GetStringResUtils.get(R.string.str_search_wait_tip))

        val titleTv = customView.findViewById<TextView>(R.id.titleTv)
        titleTv.setText(GetStringResUtils.get(R.string.str_tip28))

        dialog.setCanceledOnTouchOutside(false)
        // Cancelable, so the back key closes it, and that also runs the same dismiss listener.
        dialog.setCancelable(true)
        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wl = window.attributes
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.gravity = Gravity.BOTTOM
            wl.windowAnimations = R.style.MyDialogAnimation
            window.attributes = wl
        }

        return dialog
    }
}
