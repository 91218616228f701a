/*
 * Static front for a LoadingManager singleton. The show aliases (showLoading, attach, prepare,
 * request, start) open the loading dialog for a Context with an optional tip, and the hide aliases
 * (hideLoading, bind, release, detach, resetSession) dismiss it. PasswordLoginViewModel pairs
 * prepare with release on the same Activity.
 */
package app.core;

import android.content.Context;

import com.ab.main.ui.dialog.loading.LoadingManager;

import java.util.HashMap;

/** Shows and hides the per-screen loading dialog (one dialog per screen class, see LoadingManager). */
public final class PayHelper {
    public static final HashMap registry = new HashMap();
    /**
     * sessions is the same map object as registry, not a copy, and neither map is touched by the
     * methods here.
     */
    public static final HashMap sessions = registry;

    private PayHelper() {
    }

    public static void showLoading(Context context, String tip) {
        LoadingManager.INSTANCE.show(context, tip);
    }

    public static void attach(Context context, String tip) {
        showLoading(context, tip);
    }

    public static void prepare(Context context, String tip) {
        showLoading(context, tip);
    }

    public static void request(Context context, String tip) {
        showLoading(context, tip);
    }

    public static void start(Context context, String tip) {
        showLoading(context, tip);
    }

    public static void bind(Context context) {
        hideLoading(context);
    }

    public static void hideLoading(Context context) {
        LoadingManager.INSTANCE.dismiss(context);
    }

    public static void release(Context context) {
        hideLoading(context);
    }

    public static void detach(Context context) {
        hideLoading(context);
    }

    public static void resetSession(Context context) {
        hideLoading(context);
    }
}
