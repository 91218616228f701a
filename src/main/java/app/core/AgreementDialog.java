/*
 * Runs a pending action after an optional confirmation. A null message runs the action at once;
 * otherwise only the OK button runs it.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;

/** Shown once the agreement is accepted: an optional message, then the action that was waiting for it. */
public final class AgreementDialog {
    private AgreementDialog() {
    }

    public static void show(Activity activity, String message, CancelSignal onContinue) {
        if (message == null) {
            if (onContinue != null) {
                onContinue.invoke();
            }
            return;
        }
        // Closing the dialog with back or a tap outside does not run onContinue, and a null
        // onContinue is simply skipped.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onContinue != null) {
                        onContinue.invoke();
                    }
                })
                .show();
    }
}
