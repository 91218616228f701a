/*
 * A CancelSignal whose run picks an action by kind and returns Unit, as Kotlin callers expect.
 */
package app.core;


import kotlin.Unit;

import com.ab.main.ui.dialog.ContactUsDialog;
import com.ab.main.ui.module.frameset.login.LoginActivity;

/**
 * Login screen actions: 2 "contact us" shows the contact dialog; 3 (the login prompt's confirm) stops the prompt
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
        // kind 4 and any other kind fall through both branches and only return Unit.
        if (kind == 2) {
            new ContactUsDialog().contactOur(activity);
        } else if (kind == 3) {
            // Writes to the shared state flow, so every collector of promptEnabled sees false.
            LoginConfig.promptEnabled.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
