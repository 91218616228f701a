/*
 * Passes a dialog's dismiss event to the DialogFragment that owns it, handing over the fragment's
 * current dialog rather than the one that fired the event.
 */
package app.core;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public DialogDismissListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        // Skipped when the fragment no longer holds a dialog, so onDismiss is never given null.
        if (dialogFragment.getDialog() != null) {
            dialogFragment.onDismiss(dialogFragment.getDialog());
        }
    }
}
