/*
 * Shows one loading dialog and keeps it up for at least minDuration ms. Each show() stamps
 * startShowTime. dismiss() waits out the rest of that window plus allDelayDuration in a
 * GlobalScope coroutine, then checks the stamp again, so a show() during the wait keeps the dialog
 * open. activityDestroyClear() cancels the pending job and closes the dialog at once.
 */
package com.ab.main.ui.dialog.loading

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingDialog {
    private var loadingDialog: AlertDialog? = null
    private var job: Job? = null
    private val minDuration = 500
    private val allDelayDuration = 200
    private val startShowTime = AtomicLong(0)
    fun show(context: Context, tipStr: String? = null) {
        try {
            // If the dialog is already visible, this only restarts the minimum-time window, and
            // tipStr is ignored.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                startShowTime.set(System.currentTimeMillis())
                return
            }
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            if (!tipStr.isNullOrBlank()) {
                inflate.findViewById<TextView>(R.id.contentTv).text = tipStr
            }
            val alertDialog = AlertDialog.Builder(context, R.style.MyDialog)
                .setView(inflate)
            alertDialog.create()
            startShowTime.set(System.currentTimeMillis())
            loadingDialog = alertDialog.show().apply {
                this.setCanceledOnTouchOutside(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            return
        }
        val showDu = System.currentTimeMillis() - startShowTime.get()
        // Keep the dialog visible for at least minDuration
        if (showDu > minDuration) {
            delayDismiss(0L)
        } else {
            // Example: shown 120 ms ago gives 500 - 120 + 1 = 381 ms, and delayDismiss adds 200,
            // so the dialog closes about 581 ms from now.
            delayDismiss(minDuration - showDu + 1)
        }
    }

    private fun delayDismiss(delayDuration: Long) {
        job = GlobalScope.launch {
            delay(delayDuration + allDelayDuration)
            val showDu = System.currentTimeMillis() - startShowTime.get()
            // Shown again while waiting, so leave it open
            if (showDu < minDuration) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog?.dismiss()
                }
                // Cleared even when the dialog is not showing, so the next show() builds a fresh
                // dialog.
                loadingDialog = null
            }
        }
    }

    fun activityDestroyClear() {
        job?.cancel()
        // With the stamp at zero, any elapsed-time check counts as long past minDuration.
        startShowTime.set(0)
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }
}
