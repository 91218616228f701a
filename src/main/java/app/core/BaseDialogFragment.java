/*
 * Dialog fragment whose dialog can be preset through public fields. onCreateDialog returns the
 * preset dialog when one is set; otherwise it builds a plain AlertDialog once and reuses it.
 * Cancellation is forwarded to the optional cancel listener.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;
    public Dialog dialog;

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dialog == null) {
            // Only the fallback path calls setShowsDialog(false). A preset dialog leaves the
            // fragment's showsDialog setting untouched.
            this.setShowsDialog(false);
            if (this.alertDialog == null) {
                Context context = this.getContext();
                Checks.requireNonNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            return this.alertDialog;
        }
        return this.dialog;
    }
}
