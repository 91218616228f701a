/*
 * A click listener for dialog buttons in BitmapBatch. Mode 0 first passes the holder's text and
 * value to its SuspendFunction2 callback and then dismisses the dialog. Any other mode only
 * dismisses the dialog.
 */
package app.core;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener2 implements View.OnClickListener {

    public final int mode;

    public final BitmapBatch holder;

    public DismissClickListener2(BitmapBatch bitmapsHolder, int code) {
        this.mode = code;
        this.holder = bitmapsHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BitmapBatch holder = this.holder;
                // A null callback or dialog takes the throw path, which follows Kotlin's rule for
                // an uninitialized lateinit property. The holder must therefore be fully set up
                // before any click.
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) holder.callback;
                if (suspendFunction2 != null) {
                    // The callback runs before the dismiss, so it still sees the dialog open.
                    suspendFunction2.invoke((String) holder.text, holder.value);
                    AlertDialog alertDialog = (AlertDialog) holder.alertDialog;
                    if (alertDialog != null) {
                        // A RuntimeException from isShowing or dismiss is logged and swallowed, so
                        // a dialog whose window has already gone does not crash the click.
                        try {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            return;
                        } catch (RuntimeException e) {
                            PathUtils.logWarning("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                }
                return;
            }
            default: {
                AlertDialog alertDialog = (AlertDialog) this.holder.alertDialog;
                if (alertDialog != null) {
                    try {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        return;
                    } catch (RuntimeException e) {
                        PathUtils.logWarning("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            }
        }
    }
}
