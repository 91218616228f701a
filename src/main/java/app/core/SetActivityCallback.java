/*
 * Invoked with the dialog's Boolean answer; only kind 1 with true does anything, and it ends by
 * killing its own process.
 */
package app.core;

import android.os.Process;

import com.ab.main.ui.module.set.activity.SetActivity;

import kotlin.Unit;

/**
 * Answer of a settings-screen confirmation dialog. Kind 1 (revoke the privacy agreement): on
 * confirm the stored agreement is dropped, the user is signed out and the app closes, so the next
 * start asks for the agreement again. Cancel does nothing.
 */
public final class SetActivityCallback implements Action2 {
    public final SetActivity activity;
    public final int kind;

    public SetActivityCallback(SetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object confirmed) {
        // confirmed is unboxed without a null check, so it must be a non-null Boolean; every other
        // kind returns without effect.
        if (kind == 1 && ((Boolean) confirmed).booleanValue()) {
            MmkvStore.removeValue("AGREEMENT_VERSION");
            UserSession.logout();
            ActivityStack.finishAllActivities();
            // killProcess ends this process at once, so it must be the final step; the agreement
            // value is removed and the user logged out before it runs.
            Process.killProcess(Process.myPid());
        }
        // Kotlin callers expect Unit as the result of a function that returns nothing.
        return Unit.INSTANCE;
    }
}
