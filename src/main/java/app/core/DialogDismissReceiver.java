/*
 * Turns any dismissal of the bottom dialog into a false result, passing it through the same
 * once-only AudioClipper path and shared flag that the button handler uses.
 */
package app.core;

import android.content.DialogInterface;

/** Closing the bottom dialog without a button counts as cancel; a button press before it wins. */
public final class DialogDismissReceiver implements DialogInterface.OnDismissListener {
    public final StartFlag invoked;
    public final Action2 onCallback;

    public DialogDismissReceiver(StartFlag invoked, Action2 onCallback) {
        this.invoked = invoked;
        this.onCallback = onCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AudioClipper.finishOnce(invoked, onCallback, false);
    }
}
