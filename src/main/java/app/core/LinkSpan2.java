/*
 * A click handler for a dialog link. It dismisses the dialog, then asks the package manager for
 * the launcher intent of one fixed package. It starts that intent when there is one, and otherwise
 * shows a toast.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** Dialog link of kind 8, the only one used: closes the dialog and opens WeChat (or says it is not installed). */
public final class LinkSpan2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final Activity activity;

    public LinkSpan2(Dialog dialog, int kind, Activity activity) {
        this.dialog = dialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is gone whether the app opens or the toast shows.
        dialog.dismiss();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and null selects the toast branch.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            Logger3.toast(activity.getString(StringIds.str_check_wechat_app));
        }
    }
}
