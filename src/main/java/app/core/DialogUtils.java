/*
 * Groups static helpers that build, show, style and close dialogs. The checks rest on isAlive,
 * which unwraps a Context down to its Activity; isValid, canShow and canStyleWindow build on it,
 * and safeShow shows the dialog only after that check. Many methods are plain aliases
 * (isContextAlive, show, createBuilder, layoutInflater and others), so changing a base method
 * changes all its aliases. Builders and inflaters take their themes from StyleRes, while
 * showMessage hands the whole confirm flow to AudioClipper.
 */
package app.core;


import android.view.ViewGroup.MarginLayoutParams;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

/** Dialog helpers that never show or touch a dialog whose activity is finishing or destroyed. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** False for a finishing or destroyed activity (also behind context wrappers). */
    public static boolean isAlive(Context context) {
        // Unwraps wrappers such as ContextThemeWrapper until it reaches an Activity or a plain
        // context. Activity is itself a ContextWrapper, so the loop must stop there rather than
        // unwrap it.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context with no Activity behind it, such as the application context, counts as alive;
        // only null, including a wrapper whose base is null, gives false.
        return context != null;
    }

    public static boolean isContextAlive(Context context) {
        return isAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isAlive(context);
    }

    public static boolean isValid(Dialog dialog) {
        return dialog != null && isAlive(dialog.getContext());
    }

    public static boolean canShow(Dialog dialog) {
        return isValid(dialog);
    }

    /** Shows the dialog if its activity is alive; false when it was not shown. */
    public static boolean isShowable(Dialog dialog) {
        return safeShow(dialog);
    }

    public static boolean canStyleWindow(Dialog dialog) {
        // True only when the dialog is valid and already has a window whose attributes can be
        // changed.
        return isValid(dialog) && dialog.getWindow() != null;
    }

    /** Shows the dialog if its activity is alive; false when it was not shown. */
    public static boolean safeShow(Dialog dialog) {
        // Checked first, so a dialog whose activity is finishing or destroyed is never shown.
        if (!isValid(dialog)) {
            return false;
        }
        try {
            dialog.show();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean show(Dialog dialog) {
        return safeShow(dialog);
    }

    public static void dismissSafely(Dialog dialog) {
        // Null or hidden dialogs return at once; unlike safeShow, the activity's state is not
        // checked here.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            // Any RuntimeException from dismiss is swallowed without logging, unlike safeDismiss
            // in DialogThemes, which logs it.
            dialog.dismiss();
        } catch (RuntimeException ignored) {
        }
    }

    public static AlertDialog.Builder builder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder createBuilder(Context context) {
        return builder(context);
    }

    public static AlertDialog.Builder newAlertDialogBuilder(Context context) {
        return builder(context);
    }

    public static AlertDialog.Builder bottomBuilder(Context context) {
        // Passes the bottom-sheet theme from StyleRes explicitly, whereas the one-argument builder
        // takes its dialog theme from the context.
        return new AlertDialog.Builder(context, StyleRes.AppCompatBottomSheetDialogTheme);
    }

    /** Inflater themed like the app's dialogs. */
    public static LayoutInflater inflater(Context context) {
        // Wrapping the context in the alert dialog theme makes inflated views resolve theme
        // attributes as they would inside a dialog, even when the context is an activity with
        // another theme.
        return LayoutInflater.from(new ContextThemeWrapper(context, StyleRes.AppCompatAlertDialogTheme));
    }

    public static LayoutInflater layoutInflater(Context context) {
        return inflater(context);
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return inflater(context);
    }

    /** Full-width window at the bottom of the screen over a transparent background. */
    public static void applyBottomWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // With a transparent window background, only the content layout's own background shows,
        // not the dialog's default frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        // The attributes are read, changed and written back with setAttributes so the new size
        // takes effect: the width spans the screen and the height follows the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static void showMessage(Context context, String message, AlertDialogBuilder config, Action2 onCallback) {
        // Behaves exactly like DialogHelper.showConfirmDialog, since both forward to
        // AudioClipper.showCommonDialog.
        AudioClipper.showCommonDialog(context, message, config, onCallback);
    }
}
