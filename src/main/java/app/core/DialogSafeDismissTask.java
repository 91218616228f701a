/*
 * Dismisses the dialog held in ref, then reports a result to callback unless the host Activity is
 * going away. Both branches follow the same steps and differ only in the value passed: kind 0
 * sends false after fetching the upload-error string, and any other kind sends true. The Activity
 * is found by walking the ContextWrapper chain from the stored activity, so callback still runs
 * when none is found. call always returns Unit.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.appcompat.app.AlertDialog;

import com.ab.main.app.CxwkApplication;
import kotlin.Unit;

/**
 * 关闭 [ref] 中的对话框；若宿主 Activity 为空或仍未结束，则按 [kind] 回调结果。
 */
public final class DialogSafeDismissTask implements CancelSignal {

    /** 0：回调 false；其他：回调 true。 */
    public final int kind;

    /** 持有待关闭对话框的引用。 */
    public final ContinuationImpl3 ref;

    public final Activity activity;

    public final Action2 callback;

    public DialogSafeDismissTask(
            ContinuationImpl3 ref,
            Activity activity,
            Action2 callback,
            int kind) {
        this.kind = kind;
        this.ref = ref;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object call()  {
        Unit unit = Unit.INSTANCE;
        Action2 callback = this.callback;
        Context context = this.activity;
        ContinuationImpl3 ref = this.ref;
        switch (kind) {
            case 0: {
                AlertDialog staged = (AlertDialog) ref.element;
                if (staged != null) {
                    // Dismissal errors are logged and swallowed, so the callback step still runs.
                    try {
                        if (staged.isShowing()) {
                            staged.dismiss();
                        }
                    } catch (RuntimeException e) {
                        ErrorLog.logWarning("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                Activity act = null;
                Context ctx = context;
                // An Activity is itself a ContextWrapper, so the loop stops at the first Activity
                // it meets. A context that is not a wrapper ends the walk with act still null.
                for (; ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
                    if (ctx instanceof Activity) {
                        act = (Activity) ctx;
                        break;
                    }
                }
                // The callback is skipped only when an Activity was found and it is finishing or
                // destroyed; a null act is treated as still alive.
                if (act == null
                        || !(act.isFinishing() || act.isDestroyed())) {
                    int strRes = StringRes.str_upload_error;
                    CxwkApplication cxwkApplication = CxwkApplication.instance;
                    ErrorLog.getString(strRes, "getString(...)");
                    callback.invoke(Boolean.FALSE);
                }
                return unit;
            }
            default: {
                AlertDialog confirm = (AlertDialog) ref.element;
                if (confirm != null) {
                    // Dismissal errors are logged and swallowed here too, so the callback step
                    // below still runs.
                    try {
                        if (confirm.isShowing()) {
                            confirm.dismiss();
                        }
                    } catch (RuntimeException e) {
                        ErrorLog.logWarning("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ",
                                e.getMessage());
                    }
                }
                Activity act = null;
                Context ctx = context;
                for (; ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
                    if (ctx instanceof Activity) {
                        act = (Activity) ctx;
                        break;
                    }
                }
                if (act == null
                        || !(act.isFinishing() || act.isDestroyed())) {
                    // Follows the same rule as kind 0 but reports true.
                    callback.invoke(Boolean.TRUE);
                }
                return unit;
            }
        }
    }

}
