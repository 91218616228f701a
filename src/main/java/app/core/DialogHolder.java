/*
 * Mutable holder for a dialog host, an AlertDialog and a coroutine Job; the no-argument
 * constructor leaves all three null.
 */
package app.core;

import android.app.AlertDialog;

public final class DialogHolder {
    public Object host;
    public Object dialog;
    public kotlinx.coroutines.Job job;

    public DialogHolder(DialogHost host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public DialogHolder() {
    }
}
