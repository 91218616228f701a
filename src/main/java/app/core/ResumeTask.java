package app.core;

import android.view.View;
import android.widget.TextView;

import com.ab.main.ui.module.set.activity.SetActivity;

import java.util.HashMap;

import kotlin.Unit;

/**
 * SetActivity's refresh on resume (kind 0): asks the server whether the signed-in account has a
 * login password (WS_LOGIN_CREDENTIAL; every action but "set" is a query) and shows the answer in
 * the login-password row. A failed query leaves the row as it was.
 */
public final class ResumeTask implements Runnable {
    public final SetActivity activity;
    public final int kind;

    public ResumeTask(SetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "query");
        ApiClient.postRequest("WS_LOGIN_CREDENTIAL", params, PasswordState.class, ToastType.SILENT, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                BuyHistoryPage result = (BuyHistoryPage) value;
                if (result.success && result.data instanceof PasswordState) {
                    boolean hasPassword = ((PasswordState) result.data).isSet();
                    BackgroundExecutor.executeOnMain(() -> {
                        TextView statusTv = activity.binding.setLoginPasswordStatusTv;
                        statusTv.setText(hasPassword ? StringIds.str_login_password_set : StringIds.str_login_password_unset);
                        statusTv.setVisibility(View.VISIBLE);
                    });
                }
                return Unit.INSTANCE;
            }
        });
    }
}
