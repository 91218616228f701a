/*
 * One listener class serves both buttons and tells them apart by kind. Either kind dismisses the
 * dialog if it is showing, and only kind 0 calls back first.
 */
package app.core;

import android.view.View;

/** Buttons of the record-duration dialog: 0 confirms (the callback gets text and milliseconds), 1 cancels. */
public final class DurationDialogClickListener implements View.OnClickListener {
    public final DurationPickerDialog state;
    public final int kind;

    public DurationDialogClickListener(DurationPickerDialog state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 && state.callback != null) {
            // The text and the milliseconds both come from the same duration string, so "00:01:30"
            // gives 90000.
            state.callback.invoke(state.duration, Long.valueOf(state.durationMillis()));
        }
        if (state.dialog != null && state.dialog.isShowing()) {
            state.dialog.dismiss();
        }
    }
}
