/*
 * Kotlin extension functions close a Dialog or a PopupWindow only while it shows. They catch a
 * RuntimeException from dismiss and pass its class name and message to PathUtils.logWarning.
 */
package app.core

import android.app.Dialog
import android.widget.PopupWindow

/** Dismisses the dialog while it shows; a failure (its window already gone) is only logged. */
fun Dialog.safeDismiss() {
    try {
        // The isShowing check means dismiss is never called on a window that is already closed.
        if (isShowing) dismiss()
    } catch (e: RuntimeException) {
        PathUtils.logWarning("DialogThemes.safeDismiss failed: ", e.javaClass.simpleName, ": ", e.message)
    }
}

/** Dismisses the popup while it shows; a failure is only logged. */
fun PopupWindow.safeDismissPopup() {
    try {
        if (isShowing) dismiss()
    } catch (e: RuntimeException) {
        PathUtils.logWarning("DialogThemes.safeDismissPopup failed: ", e.javaClass.simpleName, ": ", e.message)
    }
}
