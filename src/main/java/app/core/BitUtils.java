/*
 * Builds bottom-style progress dialogs from one shared layout. createProgressDialog returns a
 * non-cancelable indeterminate dialog for the caller to show. showProgressDialog styles a dialog
 * from an AlertDialogBuilder's title and cancelability and hands its progress bar and dialog to a
 * callback. Neither method inflates the layout when the activity is no longer alive.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import kotlin.jvm.functions.Function2;

public abstract class BitUtils {

    public static final boolean isSameInt(int a, int b) {
        return a == b;
    }

    /**
     * When the activity is not alive, a bare dialog with no view is returned, so callers always
     * get a dialog, but the title and progress bar exist only in the alive case.
     */
    public static AlertDialog createProgressDialog(Activity activity, String title) {
        if (!DialogUtils.isAlive(activity)) {
            Builder builder = DialogUtils.createBuilder(activity);
            AlertDialog dialog = builder.create();
            return dialog;
        }
        View view = DialogUtils.layoutInflater(activity)
                .inflate(LayoutResIds.dialog_bottom_progress_tip, (ViewGroup) null);
        Builder builder = DialogUtils.createBuilder(activity);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        TextView titleTv = (TextView) view.findViewById(ViewIds.titleTv);
        // An empty or null title hides the title view (8 is View.GONE) instead of leaving blank
        // space.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(8);
        } else {
            String safeTitle = title;
            titleTv.setText(safeTitle);
        }
        ((TextView) view.findViewById(ViewIds.contentTv)).setText("");
        ((ProgressBar) view.findViewById(ViewIds.progressBar)).setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Window styling is skipped when canStyleWindow rejects the dialog; unlike
        // showProgressDialog, gravity is left unchanged here.
        if (!DialogUtils.canStyleWindow(dialog)) return dialog;

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width          = w;
            params.windowAnimations = StyleRes.MyDialogAnimation;
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * Does nothing for a dead activity. onReady receives the progress bar view and the dialog only
     * after canStyleWindow passes; otherwise the method returns without calling onReady, and it
     * never shows the dialog itself.
     */
    public static void showProgressDialog(Activity activity, AlertDialogBuilder builder, Function2 onReady) {
        if (!DialogUtils.isAlive(activity)) return;
        View view = DialogUtils.layoutInflater(activity)
                .inflate(LayoutResIds.dialog_bottom_progress_tip, (ViewGroup) null);
        Builder dialogBuilder = DialogUtils.createBuilder(activity);
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();

        TextView titleTv = (TextView) view.findViewById(ViewIds.titleTv);
        if (TextUtils.isEmpty(builder.getTitle())) {
            titleTv.setVisibility(8);
        } else {
            titleTv.setText(builder.getTitle());
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(builder.isCancelable());

        Window window;
        if (!DialogUtils.canStyleWindow(dialog)) return;
        window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width  = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = StyleRes.MyDialogAnimation;
            window.setAttributes(params);
        }
        View progressBar = view.findViewById(ViewIds.progressBar);
        onReady.invoke(progressBar, dialog);
    }
}
