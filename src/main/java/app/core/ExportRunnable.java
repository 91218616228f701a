/*
 * Handles the result of the overwrite confirmation. A true answer passes the chosen file name and
 * path to the dialog's callback, then closes the dialog if it is showing.
 */
package app.core;

import android.widget.TextView;

import kotlin.Unit;

/**
 * Answer to "a file of this name exists, overwrite?" in the file name dialog: on confirm the
 * dialog's callback gets the name and path and the dialog closes; on cancel the dialog stays.
 */
public final class ExportRunnable implements ProgressListener {
    public final String path;
    public final DialogState dialogState;
    public final String fileName;

    public ExportRunnable(String path, DialogState dialogState, TextView errorView, String fileName, int kind) {
        this.path = path;
        this.dialogState = dialogState;
        this.fileName = fileName;
    }

    @Override
    public Object invoke(Object confirmed) {
        // Any answer other than Boolean.TRUE, including false or null, returns at once and leaves
        // the dialog open.
        if (!Boolean.TRUE.equals(confirmed)) {
            return Unit.INSTANCE;
        }
        dialogState.callback.invoke(fileName, path);
        // A failure from isShowing or dismiss is only logged, so the callback's work stands and
        // invoke still returns Unit.
        try {
            if (dialogState.dialog.isShowing()) {
                dialogState.dialog.dismiss();
            }
        } catch (RuntimeException e) {
            ErrorLog.log("DialogThemes.safeDismiss failed: " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
