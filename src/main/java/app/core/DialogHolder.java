package app.core;

import android.app.AlertDialog;

public final class DialogHolder {
    public Object host;
    public Object dialog;

    public DialogHolder(DialogHost host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public DialogHolder() {
    }
}
