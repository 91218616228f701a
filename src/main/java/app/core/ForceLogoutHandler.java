/*
 * Clears the user session, then, if the activity is still alive, shows a blocking dialog whose OK
 * button opens the login screen.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.ab.main.ui.module.frameset.login.LoginActivity;

/** Ends a session the server has revoked: signs out, tells the user, and opens the login screen. */
public final class ForceLogoutHandler {
    private ForceLogoutHandler() {
    }

    public static void handle(Activity activity) {
        // The session is cleared even when no dialog can be shown, so sign-out never depends on
        // the activity state.
        UserSession.clearSession();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Not cancelable, so back presses and outside taps cannot dismiss it; OK launches login
        // but leaves this activity running.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(StringIds.str_re_login_tip))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("finish_with_result", true);
                    activity.startActivity(intent);
                })
                .show();
    }
}
