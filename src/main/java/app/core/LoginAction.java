package app.core;


import kotlin.Unit;
import android.content.Intent;

import com.ab.main.ui.module.customer.activity.CustomerManageActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;

/**
 * Login screen actions: 2 "contact us" opens customer service; 3 (the login prompt's confirm) stops the prompt
 * from opening again in this run; 4 (its dismiss) does nothing more.
 */
public final class LoginAction implements CancelSignal {
    public final LoginActivity activity;
    public final int kind;

    public LoginAction(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object run() {
        if (kind == 2) {
            activity.launchIntent(new Intent(activity, CustomerManageActivity.class));
        } else if (kind == 3) {
            LoginConfig.promptEnabled.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
