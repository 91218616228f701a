/*
 * Handles clicks for three dialog choices. kind selects which DialogAction is written into the
 * shared dialogState holder, and then the AlertDialog held in dialogHolder is dismissed.
 * dialogHolder must be filled before any click, or the handler reports an uninitialized
 * alertDialog. A RuntimeException from dismissing is logged rather than propagated.
 */
package app.core;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ContinuationImpl3 dialogState;
    public final ContinuationImpl3 dialogHolder;

    public DialogActionClickListener(ContinuationImpl3 dialogState, ContinuationImpl3 dialogHolder, int kind) {
        this.kind = kind;
        this.dialogState = dialogState;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 selects WATCH_AD, kind 1 selects BUY_VIP, and any other value selects FREE_SHARE.
        // Every branch stores the choice before touching the dialog, so the choice is already
        // recorded when dismiss runs.
        switch (kind) {
            case 0: {
                dialogState.value = DialogAction.WATCH_AD;
                Object holder = dialogHolder.value;
                // A null holder is reported through throwUninitialized with the property name,
                // rather than failing later at the cast.
                if (holder == null) {
                    NullChecks.throwUninitialized("alertDialog");
                    throw null;
                }
                AlertDialog dialog = (AlertDialog) holder;
                try {
                    // The isShowing check skips dismiss for a dialog that is not on screen.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (RuntimeException e) {
                    // Only RuntimeException is caught. The exception's class name and message are
                    // joined into one log entry, and the click still completes normally.
                    PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                            e.getMessage());
                }
                break;
            }
            case 1: {
                dialogState.value = DialogAction.BUY_VIP;
                Object holder = dialogHolder.value;
                if (holder == null) {
                    NullChecks.throwUninitialized("alertDialog");
                    throw null;
                }
                AlertDialog dialog = (AlertDialog) holder;
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (RuntimeException e) {
                    PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                            e.getMessage());
                }
                break;
            }
            default: {
                dialogState.value = DialogAction.FREE_SHARE;
                Object holder = dialogHolder.value;
                if (holder == null) {
                    NullChecks.throwUninitialized("alertDialog");
                    throw null;
                }
                AlertDialog dialog = (AlertDialog) holder;
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (RuntimeException e) {
                    PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                            e.getMessage());
                }
                break;
            }
        }
    }
}
