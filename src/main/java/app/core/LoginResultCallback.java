/*
 * Runs when a login outcome arrives and always returns Unit.
 */
package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.frameset.login.LoginActivity;

/**
 * Observer of kind 15, the only one used: the login screen's login outcome. It hides the loading dialog and, once
 * signed in, leaves the login screen.
 */
public final class LoginResultCallback implements Action2<Object, Object> {
    public final int kind;
    public final LoginActivity activity;

    public LoginResultCallback(int kind, LoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object signedIn) {
        // Runs for every outcome, so a failure also clears the loading state.
        PayHelper.release(activity);
        // Boolean.TRUE.equals treats null or a non-Boolean as not signed in; a finishing activity
        // is not completed a second time.
        if (Boolean.TRUE.equals(signedIn) && !activity.isFinishing()) {
            // The extra defaults to false when the intent lacks it.
            LoginFlow.completeLogin(activity, activity.getIntent().getBooleanExtra("finish_with_result", false));
        }
        return kotlin.Unit.INSTANCE;
    }
}
