/*
 * Handles the confirm button of a file name dialog. It sanitizes the typed name, appends the
 * extension and stores the resulting full path in the shared DialogState. A blank name shows an
 * error under the input. Otherwise the outcome depends on allowOverwrite and on
 * AudioFileUtils.isSafePath for that path. The result is a same-name confirmation dialog, a "file
 * name exists" error, or the callback followed by closing the dialog.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.core.AppContextHolder2 as AppContext
import app.core.AudioClipper.showConfirmDialog

class FileNameConfirmListener(@JvmField val nameInput: EditText, @JvmField val extension: String, @JvmField val dialogState: DialogState, @JvmField val errorView : TextView) :
    View.OnClickListener {
    override fun onClick(v: View) {
            // The blank check below uses the sanitized text, so input that sanitizes to nothing is
            // rejected as well.
            var rawName: String = FileNameSanitizer.sanitize(nameInput.text.toString())
            val fileName = StringBuilder(rawName).append(extension).toString()
            // fullPath is written before the blank check, so even rejected input updates
            // dialogState.fullPath.
            dialogState.fullPath = ErrorLog.joinPath(dialogState.dirPath, fileName)
        if (rawName.isBlank()) {
            val failTip = AppContext.get().getString(StringRes.str_input_file_name)
            DialogState.showErrorTip(errorView, failTip)

        } else {
            if (dialogState.allowOverwrite) {
                // The keyboard is hidden only on this overwrite path.
                val imm = dialogState.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(nameInput.windowToken, 0)
                val path : String = dialogState.fullPath
                if(AudioFileUtils.isSafePath(path)) {
                    // When isSafePath is true for the path, the user is asked to confirm instead.
                    // ExportRunnable gets the path, the state, the error view, the file name and
                    // the value 4.
                    showConfirmDialog(
                        dialogState.context,
                        ErrorLog.resolveString(StringRes.str_tip, "getString(...)"),
                        ErrorLog.resolveString(StringRes.str_same_file_name_tip, "getString(...)"),
                        ExportRunnable(path, dialogState, errorView, fileName, 4)
                    )
                } else {
                    // The callback runs before the dismiss attempt, so it still fires even if
                    // dismissing throws.
                    dialogState.callBack.onConfirm(fileName, path)
                    val dialog = dialogState.dialog
                    // A RuntimeException from dismiss is only logged, and the click is still
                    // handled.
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: RuntimeException) {
                        ErrorLog.log("DialogThemes.safeDismiss failed: ", e.javaClass.simpleName, ": ", e.message)
                    }
                }

            } else {
                // The "exists" error is skipped when the new path equals currentInput. So if
                // fullPath is "dir/a.mp3" and currentInput is also "dir/a.mp3", the dialog
                // confirms instead of failing.
                if (AudioFileUtils.isSafePath(dialogState.fullPath) && dialogState.fullPath != dialogState.currentInput) {
                    val errorMsg = AppContext.get().getString(StringRes.str_file_name_exist)
                    DialogState.showErrorTip(errorView, errorMsg)
                    return
                } else {
                    dialogState.callBack.onConfirm(fileName, dialogState.fullPath)
                    val dialog = dialogState.dialog
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: RuntimeException) {
                        ErrorLog.log("DialogThemes.safeDismiss failed: ", e.javaClass.simpleName, ": ", e.message)
                    }
                }

            }
        }
    }
}
