/*
 * Click handler that closes its dialog and then hands the stored value to an optional callback.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener extends ClickListenerBase {
    public final CompletionCallback callback;
    public final Object value;

    public DismissClickListener(Dialog dialog, CompletionCallback fileCallback, Object value) {
        super(dialog);
        this.callback = fileCallback;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // A null or already hidden dialog is left alone, and the callback still runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (this.callback != null) {
            // Runs after the dismiss call, and only when a callback was given.
            this.callback.onComplete(this.value);
        }
    }
}
