/*
 * Every click closes the held dialog through DialogUtils.dismissSafely, whichever view was
 * clicked.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog the button sits in. */
public final class ClickHandler3 implements View.OnClickListener {
    public final Dialog dialog;

    public ClickHandler3(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissSafely(dialog);
    }
}
