/*
 * Handles a tap on a dialog's list row. It passes the tap to the item listener in AlertParams and,
 * unless keepOpenOnItemClick is set, then dismisses the dialog held by DialogHolder.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final AlertParams params;
    public final DialogHolder holder;

    public DialogItemClickListener(AlertParams params, DialogHolder dialogHolder) {
        this.params = params;
        this.holder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // The caller's listener receives the row position before any dismissal. A null
        // itemClickListener throws here, and the dialog is then not dismissed.
        params.itemClickListener.onClick((DialogInterface) holder.dialog, position);
        if (!params.keepOpenOnItemClick) {
            ((Dialog) holder.dialog).dismiss();
        }
    }
}
