/*
 * Logs the call, then shows a bottom tip with the save-all string and the count as text. onConfirm
 * runs only when the dialog callback reports true.
 */
package app.core

import android.app.Activity
import com.ab.main.ui.dialog.DialogUtil

/** Asks before [count] files are saved to the phone ([source] names the caller in the log); confirming runs [onConfirm]. */
fun showSaveConfirmDialog(activity: Activity, source: String, count: Int, onConfirm: CancelSignal) {
    Logger3.info("showSaveConfirmDialog source=$source count=$count")
    DialogUtil.showCommonBottomTextTip(activity, activity.getString(StringIds.str_save_all_tip), count.toString()) { confirmed ->
        if (confirmed) onConfirm.invoke()
    }
}
