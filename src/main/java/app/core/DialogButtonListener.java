/*
 * Reports a dialog button press by passing a fixed value to the callback, then closes the dialog
 * held in the DialogHolder. The kind picks the value: 0, 2 and 4 send Boolean.TRUE; 1, 3 and 5
 * send Boolean.FALSE; 6 and 8 send Integer 1; 7 and every other kind send Integer 2. Each branch
 * invokes the callback first and dismisses second. The callback therefore runs while the dialog is
 * still showing, and an exception thrown by the callback leaves the dialog open.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;

/**
 * Passes the button's result to the callback, then dismisses the held dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Receives either a Boolean or an Integer depending on kind, so its implementation must accept
     * the type that its kind sends.
     */
    public final Action2<Object, Unit> callback;
    /**
     * The dialog is read from the holder at click time, so a dialog stored there after this
     * listener was built is still the one dismissed.
     */
    public final DialogHolder dialogHolder;
    /**
     * Any value above 8 or below 0 behaves exactly like 7.
     */
    public final int kind;

    public DialogButtonListener(Action2<Object, Unit> callback, DialogHolder dialogHolder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 8 sends the same Integer 1 as kind 6, so the callback cannot tell these two
            // apart.
            case 8: {
                Integer which = 1;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                // A holder whose dialog is still null just skips dismissal; the callback has
                // already run.
                if (dialogHolder != null) {
                    try {
                        // isShowing avoids dismissing a dialog that is already closed, for example
                        // on a second click.
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException from isShowing or dismiss is logged, not rethrown, as
                        // class name and message, e.g. "DialogThemes.safeDismiss failed:
                        // IllegalStateException: ...", so the click handler itself never fails
                        // here.
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 7 sends Integer 2, the same value as the default branch.
            case 7: {
                Integer which = 2;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 6 sends Integer 1, which kind 8 also sends.
            case 6: {
                Integer which = 1;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 5 sends FALSE, the same value as kinds 1 and 3.
            case 5: {
                Boolean which = Boolean.FALSE;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 4 sends TRUE, the same value as kinds 0 and 2.
            case 4: {
                Boolean which = Boolean.TRUE;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 3 sends FALSE; the callback receives the boxed Boolean and must unbox it or
            // compare with equals.
            case 3: {
                Boolean which = Boolean.FALSE;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 2 sends TRUE, the counterpart of kind 3.
            case 2: {
                Boolean which = Boolean.TRUE;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 1 sends FALSE, the counterpart of kind 0.
            case 1: {
                Boolean which = Boolean.FALSE;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
            // Kind 0 sends TRUE. A callback shared by kinds 0, 2 and 4 cannot tell which of them
            // fired.
            case 0: {
                Boolean which = Boolean.TRUE;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                // Every branch returns at once, so no case falls through into the next.
                return;
            }
            // Covers every unlisted kind, e.g. 9 or -1, each sending Integer 2 like kind 7.
            default: {
                Integer which = 2;
                callback.invoke(which);
                Dialog dialogHolder = (Dialog) this.dialogHolder.dialog;
                if (dialogHolder != null) {
                    try {
                        if (dialogHolder.isShowing()) {
                            dialogHolder.dismiss();
                        }
                    } catch (RuntimeException e) {
                        PathUtils.logJoined("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                return;
            }
        }
    }
}
