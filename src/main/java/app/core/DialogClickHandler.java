/*
 * Handles a tap on one of the bottom dialog's buttons: it reports the choice through the once-only
 * path in AudioClipper, then closes the dialog kept in the holder.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * A button of the bottom dialog: 0 confirms, 1 cancels. The callback gets true or false once
 * (shared flag with the dismiss listener), then the dialog closes.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final DialogHolder holder;
    public final StartFlag invoked;
    public final Action2 onCallback;
    public final int kind;

    public DialogClickHandler(DialogHolder holder, StartFlag invoked, Action2 onCallback, int kind) {
        this.holder = holder;
        this.invoked = invoked;
        this.onCallback = onCallback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AudioClipper.finishOnce(invoked, onCallback, kind == 0);
        // The choice is reported before dismissing, so the button's answer takes the shared flag
        // before the dismiss listener can report a cancel.
        DialogUtils.dismissSafely((Dialog) holder.dialog);
    }
}
