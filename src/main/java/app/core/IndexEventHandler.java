/*
 * One Function1 observer class whose kind picks the behaviour: kind 0 routes the splash screen by
 * the sign-in result, and any other kind reads an agreement event.
 */
package app.core;

import android.content.Intent;

import com.ab.main.ui.module.frameset.index.IndexActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Splash screen observer. Kind 0 gets the sign-in result and opens the main page (signed in) or the
 * login page, with a fade; kind 1 gets the agreement event: true shows the agreement dialog, false
 * goes on with the device set-up and auto-login.
 */
public final class IndexEventHandler implements Function1<Object, Unit> {
    private final IndexActivity activity;
    private final int kind;

    public IndexEventHandler(IndexActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            // Only Boolean.TRUE opens the main page; false, null or any other value opens login.
            Class<?> next = Boolean.TRUE.equals(value) ? MainActivity.class : LoginActivity.class;
            activity.startActivity(new Intent(activity, next));
            // Calling finish after startActivity takes the splash out of the back stack, and the
            // transition override after it applies the fades to this switch.
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Object show = ((Event) value).getContentIfNotHandled();
            if (Boolean.TRUE.equals(show)) {
                // Posting to the decor view runs DeathTask after the work already queued on the
                // main thread.
                activity.getWindow().getDecorView().post(new DeathTask(25, activity));
            } else if (show != null) {
                activity.initDeviceInfo();
            }
        }
        return Unit.INSTANCE;
    }
}
