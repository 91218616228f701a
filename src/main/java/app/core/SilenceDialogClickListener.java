/*
 * Each button gets its own listener over one shared SilenceDurationDialog, read at click time, so
 * the callback receives the duration current at the tap.
 */
package app.core;

import android.view.View;

/** Buttons of the silence-timeout dialog: 0 confirms (the callback gets the milliseconds), 1 cancels. */
public final class SilenceDialogClickListener implements View.OnClickListener {
    public final SilenceDurationDialog state;
    public final int kind;

    public SilenceDialogClickListener(SilenceDurationDialog state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind but 0, or a missing callback, skips straight to closing the dialog.
        if (kind == 0 && state.callback != null) {
            state.callback.invoke(Long.valueOf(state.durationMillis));
        }
        if (state.dialog != null && state.dialog.isShowing()) {
            state.dialog.dismiss();
        }
    }
}
