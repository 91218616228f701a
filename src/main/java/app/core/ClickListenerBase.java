/*
 * Subclasses get the dialog in the constructor and decide in onClick what to do with it.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

/** A click listener of a dialog's key: holds the dialog the key closes. */
public abstract class ClickListenerBase implements View.OnClickListener {
    public final Dialog dialog;

    public ClickListenerBase(Dialog dialog) {
        this.dialog = dialog;
    }
}
