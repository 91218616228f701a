/*
 * Builds the login confirmation from two string resources and hands display to
 * AudioClipper.showConfirmDialog, turning its answer into one of two callbacks.
 */
package app.core;


import kotlin.Unit;
import android.app.Activity;

/** The login prompt the login screen opens with: confirm runs onConfirm, cancel or back runs onDismiss. */
public final class PromptDialogs {
    private PromptDialogs() {
    }

    public static void show(Activity activity, CancelSignal onConfirm, CancelSignal onDismiss) {
        AudioClipper.showConfirmDialog(activity, activity.getString(StringIds.str_login_title),
                activity.getString(StringIds.str_login_tip), new ProgressListener() {
                    // Boolean.TRUE.equals treats false, null or any non-Boolean answer as a
                    // dismissal, so exactly one callback runs per answer.
                    @Override
                    public Object invoke(Object confirmed) {
                        (Boolean.TRUE.equals(confirmed) ? onConfirm : onDismiss).run();
                        return kotlin.Unit.INSTANCE;
                    }
                });
    }
}
