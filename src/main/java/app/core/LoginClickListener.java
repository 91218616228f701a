package app.core;

import android.view.View;

import com.ab.main.ui.module.frameset.login.LoginActivity;

/**
 * Login screen buttons: 0 the main button (WeChat app login), 1 QQ login, 2 password login, 3 WeChat QR login.
 * Each runs only after the agreement checkbox is ticked.
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Indexed by kind: 0 gives 5, 1 gives 0, 2 gives 2 and 3 gives 1; a kind outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException on click.
     */
    private static final int[] ACTIONS = {5, 0, 2, 1};

    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The task is not run here; updateAgreementCheckbox receives it and decides whether to run
        // it.
        activity.updateAgreementCheckbox(new LoginActionTask(activity, ACTIONS[kind]));
    }
}
