/*
 * Handles one result of the login-credential query. The value is cast to BuyHistoryPage, and only
 * a successful answer whose data is a PasswordState changes the screen. The password flag is read
 * on the calling thread. The view update is posted through BackgroundExecutor.executeOnMain,
 * because views may only be touched on the main thread.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.ab.main.ui.module.set.activity.SetActivity;

import kotlin.Unit;

/**
 * SetActivity's refresh on resume (kind 0): given the server's answer to whether the signed-in account has a
 * login password (WS_LOGIN_CREDENTIAL query, sent by the runner it is submitted to), shows it in
 * the login-password row. A failed query leaves the row as it was.
 */
public final class ResumeTask implements ProgressListener {
    public final SetActivity activity;
    public final int kind;

    public ResumeTask(SetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The answer of the login-credential query that SetActivity's runner (TaskRunner.submit) sends. */
    @Override
    public Object invoke(Object value) {
        // Any other value type throws ClassCastException here, so the runner must deliver a
        // BuyHistoryPage.
        BuyHistoryPage result = (BuyHistoryPage) value;
        if (result.success && result.data instanceof PasswordState) {
            // Read before posting, so the posted lambda captures only a boolean and not the
            // response.
            boolean hasPassword = ((PasswordState) result.data).isSet();
            BackgroundExecutor.executeOnMain(() -> {
                TextView statusTv = activity.binding.setLoginPasswordStatusTv;
                statusTv.setText(hasPassword ? StringIds.str_login_password_set : StringIds.str_login_password_unset);
                statusTv.setVisibility(View.VISIBLE);
            });
        }
        // Unit is returned to meet the Kotlin function contract whether or not the row was
        // updated.
        return Unit.INSTANCE;
    }
}
