/*
 * Cancel listener for an input dialog. When the dialog is cancelled, it hides the soft keyboard
 * for the input field in the dialog's root view. It then cancels the cancel signal held in the
 * shared dialog state, if one is set.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog as AlertDialogHandle

 class InputDialogCancelListener(
    private val fragment: AlertDialogHandle,
    private val rootView: View,
    private val holder: DialogState
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        val context = fragment.getContext()
        val inputET = rootView.findViewById<View>(
            ViewIds.inputET
        )
        val systemService =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(inputET.getWindowToken(), 0)
        (holder.cancelSignal)?.cancel()
    }
}
