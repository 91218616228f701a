/*
 * Click handler for a speed-choice dialog: the mode chosen at construction fixes a speed, which is
 * passed to the callback stored in a shared ReferenceHolder before that holder's dialog is
 * dismissed. Mode 0 only dismisses; modes 1 to 5 report 2.0, 1.5, 1.25, 1.0 and 0.75, and any
 * other mode reports 0.5. The holder's callback and alertDialog must both be set before a click,
 * because a null one goes to Checks.throwUninitialized.
 */
package app.core;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DialogSpeedClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime; for example, mode 3 makes every click report 1.25.
     */
    public final int mode;
    /**
     * Its callback and alertDialog fields are read at click time, not at construction, so they may
     * be filled after the listener is created.
     */
    public final ReferenceHolder holder;

    public DialogSpeedClickListener(int mode, ReferenceHolder holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only closes the dialog; every other mode reports a speed first.
        switch (this.mode) {
            case 0: {
                // A missing dialog is reported by name through throwUninitialized; the throw null
                // after it ends the branch even if that call returns.
                AlertDialog alertDialogHandle = (AlertDialog) this.holder.alertDialog;
                if (alertDialogHandle == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    // Dismisses only a dialog still showing; a RuntimeException from isShowing or
                    // dismiss is caught and its class name and message passed to PathUtils.join,
                    // so it never escapes the click.
                    if (alertDialogHandle.isShowing()) {
                        alertDialogHandle.dismiss();
                    }
                } catch (RuntimeException e) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
                }
                return;
            }
            case 1: {
                ReferenceHolder reference = this.holder;
                // The callback is fetched and checked first, so a missing callback fails before
                // the dialog is touched.
                Action2 action2 = (Action2) reference.callback;
                if (action2 == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                }
                // The speed is reported before dismissing, so the callback runs even if the later
                // dismissal throws and is caught.
                action2.invoke(Float.valueOf(2.0f));
                AlertDialog alertDialogHandle2 = (AlertDialog) reference.alertDialog;
                if (alertDialogHandle2 == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    if (alertDialogHandle2.isShowing()) {
                        alertDialogHandle2.dismiss();
                    }
                } catch (RuntimeException e2) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e2.getClass().getSimpleName(), ": ", e2.getMessage());
                }
                return;
            }
            case 2: {
                ReferenceHolder reference2 = this.holder;
                Action2 action22 = (Action2) reference2.callback;
                if (action22 == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                }
                // Mode 2 reports 1.5 with the same callback-then-dismiss order as mode 1.
                action22.invoke(Float.valueOf(1.5f));
                AlertDialog alertDialogHandle3 = (AlertDialog) reference2.alertDialog;
                if (alertDialogHandle3 == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    if (alertDialogHandle3.isShowing()) {
                        alertDialogHandle3.dismiss();
                    }
                } catch (RuntimeException e3) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e3.getClass().getSimpleName(), ": ", e3.getMessage());
                }
                return;
            }
            case 3: {
                ReferenceHolder reference3 = this.holder;
                Action2 action23 = (Action2) reference3.callback;
                if (action23 == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                }
                // Mode 3 reports 1.25.
                action23.invoke(Float.valueOf(1.25f));
                AlertDialog alertDialogHandle4 = (AlertDialog) reference3.alertDialog;
                if (alertDialogHandle4 == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    if (alertDialogHandle4.isShowing()) {
                        alertDialogHandle4.dismiss();
                    }
                } catch (RuntimeException e4) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e4.getClass().getSimpleName(), ": ", e4.getMessage());
                }
                return;
            }
            case 4: {
                ReferenceHolder reference4 = this.holder;
                Action2 action24 = (Action2) reference4.callback;
                if (action24 == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                }
                // Mode 4 reports 1.0.
                action24.invoke(Float.valueOf(1.0f));
                AlertDialog alertDialogHandle5 = (AlertDialog) reference4.alertDialog;
                if (alertDialogHandle5 == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    if (alertDialogHandle5.isShowing()) {
                        alertDialogHandle5.dismiss();
                    }
                } catch (RuntimeException e5) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e5.getClass().getSimpleName(), ": ", e5.getMessage());
                }
                return;
            }
            case 5: {
                ReferenceHolder reference5 = this.holder;
                Action2 action25 = (Action2) reference5.callback;
                if (action25 == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                }
                // Mode 5 reports 0.75.
                action25.invoke(Float.valueOf(0.75f));
                AlertDialog alertDialogHandle6 = (AlertDialog) reference5.alertDialog;
                if (alertDialogHandle6 == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    if (alertDialogHandle6.isShowing()) {
                        alertDialogHandle6.dismiss();
                    }
                } catch (RuntimeException e6) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e6.getClass().getSimpleName(), ": ", e6.getMessage());
                }
                return;
            }
            // Catches 6 and above as well as negatives; all of them report 0.5.
            default: {
                ReferenceHolder reference6 = this.holder;
                Action2 action26 = (Action2) reference6.callback;
                if (action26 == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                }
                action26.invoke(Float.valueOf(0.5f));
                AlertDialog alertDialogHandle7 = (AlertDialog) reference6.alertDialog;
                if (alertDialogHandle7 == null) {
                    Checks.throwUninitialized("alertDialog");
                    throw null;
                }
                try {
                    if (alertDialogHandle7.isShowing()) {
                        alertDialogHandle7.dismiss();
                    }
                } catch (RuntimeException e7) {
                    PathUtils.join("DialogThemes.safeDismiss failed: ", e7.getClass().getSimpleName(), ": ", e7.getMessage());
                }
                return;
            }
        }
    }
}
