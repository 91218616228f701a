/*
 * Finishes the login flow after a successful sign-in and closes every login screen. completeLogin
 * drops a repeat call within two seconds using RuntimeFlags, shows a success message unless the
 * cached LoginActivity was opened for credential setup, then either reports RESULT_OK back or
 * starts MainActivity from a live activity. Both paths call finishLoginActivities, which walks
 * ActivityStack from the top and finishes any activity whose exact class name is in
 * loginActivityNames, then finishes the given activity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Stack;

public abstract class LoginFlow {

    /**
     * Matching uses getClass().getName(), so subclasses of these screens are not matched.
     */
    public static final Set loginActivityNames = SetFactory.setOf(new String[]{
            LoginActivity.class.getName(),
            WechatScanLoginActivity.class.getName(),
            PasswordLoginActivity.class.getName()
    });

    public static void finishLoginActivities(Activity activity) {
        Stack stack = ActivityStack.stack;
        Set set = loginActivityNames;
        NullChecks.checkNotNullParameter(set, "javaClassNames");
        List list = CollectionUtils.toList(ActivityStack.stack);
        Iterator iterator = new ReversedList(list).iterator();
        // Walk the activity stack from the top down
        while (true) {
            // The loop steps the wrapped ListIterator backwards with previous() rather than
            // calling next() on the wrapper.
            ListIterator listIterator = ((ReversedListIterator) iterator).delegate;
            if (!listIterator.hasPrevious()) {
                break;
            }
            Activity current = (Activity) listIterator.previous();
            // Activities already finishing are skipped so finish() is not called on them twice.
            if (set.contains(current.getClass().getName()) && !current.isFinishing()) {
                current.finish();
            }
        }
        // The caller's activity is finished too, whether or not it is a login screen.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void completeLogin(Activity host, boolean skipMain) {
        NullChecks.checkNotNullParameter(host, "host");
        long now = SystemClock.elapsedRealtime();
        // Ignore repeated calls within two seconds
        if (RuntimeFlags.loginHandling && now - RuntimeFlags.lastLoginTime < 2000L) {
            return;
        }
        // loginHandling is reset only on the no-target path below; after a success it stays true,
        // so a call at 11500 ms after one at 10000 ms (1500 < 2000) returns early, while one at
        // 12100 ms proceeds.
        RuntimeFlags.loginHandling = true;
        RuntimeFlags.lastLoginTime = now;

        LoginActivity cachedLoginActivity = (LoginActivity) ActivityStack.findActivity(LoginActivity.class);
        // A toast is suppressed only when a LoginActivity is on the stack and its intent extra
        // auth_target equals credential_setup.
        boolean isCredentialSetup = cachedLoginActivity != null
                && NullChecks.areEqual(cachedLoginActivity.getIntent().getStringExtra("auth_target"), "credential_setup");
        if (!isCredentialSetup) {
            Logger2.show(StringRes.str_login_success, false);
        }

        if (skipMain) {
            Activity cachedLoginActivity2 = cachedLoginActivity != null ? cachedLoginActivity : null;
            if (cachedLoginActivity2 == null) {
                cachedLoginActivity2 = host;
            }
            // -1 is Activity.RESULT_OK; it goes to the cached login screen if present, otherwise
            // to the host.
            cachedLoginActivity2.setResult(-1);
            finishLoginActivities(host);
            RuntimeFlags.loginPending = false;
            return;
        }

        // Prefers the host while it is alive, otherwise the top activity of the stack if that one
        // is alive.
        Activity target = !host.isFinishing() && !host.isDestroyed() ? host : null;
        if (target == null) {
            Activity currentTop = ActivityStack.getTopActivity();
            target = (currentTop == null || currentTop.isFinishing() || currentTop.isDestroyed()) ? null : currentTop;
        }
        Activity t = target != null ? target : null;
        // With no live activity, loginHandling is cleared so the next call is not swallowed by the
        // debounce; loginPending stays set.
        if (t == null) {
            RuntimeFlags.loginHandling = false;
            return;
        }
        Intent intent = new Intent(t, MainActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so MainActivity starts
        // in a fresh task with the old activities cleared.
        intent.setFlags(268468224);
        t.startActivity(intent);
        // Login screens are finished only after MainActivity has been started.
        finishLoginActivities(host);
        RuntimeFlags.loginPending = false;
    }
}
