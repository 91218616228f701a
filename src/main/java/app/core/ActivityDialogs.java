/*
 * Static helper that shows a plain item-list AlertDialog and forwards the tapped index.
 */
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** A list dialog over an activity: tapping a label reports its index to the callback. */
public final class ActivityDialogs {
    private ActivityDialogs() {
    }

    public static void show(Activity activity, List labels, Object callback, DownloadHandle choices) {
        // Returns without a dialog when DialogUtils.isAlive is false.
        if (!DialogUtils.isAlive(activity)) {
            return;
        }
        CharSequence[] items = new CharSequence[labels.size()];
        for (int i = 0; i < items.length; i++) {
            // String.valueOf turns a null label into "null" and any other object into its toString
            // text.
            items[i] = String.valueOf(labels.get(i));
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    // which is the tapped index in the order of labels, boxed to an Integer; a
                    // callback that is not an Action2 is ignored.
                    if (callback instanceof Action2) {
                        ((Action2) callback).invoke(which);
                    }
                })
                .show();
    }
}
