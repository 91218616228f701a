/*
 * Handles clicks on the WeChat scan login screen, choosing the action from the clickType fixed at
 * construction. 0 opens the WeChat app, 1 cancels scan login and returns to the login page, 2
 * reloads the QR code, and any other value opens password login. The cancel and password paths
 * both stop the auth session and reset PayHelper state before navigating. They also forward
 * finish_with_result and, when present, auth_target to the next screen.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;

import java.util.HashMap;

public final class WechatScanClickListener implements View.OnClickListener {

    public final int clickType;

    public final WechatScanLoginActivity activity;

    public WechatScanClickListener(WechatScanLoginActivity activity,
                                   int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WechatScanLoginActivity activity = this.activity;
        switch (clickType) {
            case 0: {
                int requestLogin = WechatScanLoginActivity.REQUEST_LOGIN;
                // Acts only while the activity reports itself alive.
                if (activity.isAlive()) {
                    Logger3.log("wechat_scan: user go to wechat to scan");
                    // The launch intent is null when the package is not installed or has no
                    // launcher activity.
                    Intent launchIntent = activity.getPackageManager()
                            .getLaunchIntentForPackage("com.tencent.mm");
                    if (launchIntent == null) {
                        Logger3.log("wechat_scan: wechat not installed");
                        String toast = activity.getString(StringIds.str_check_wechat_app);
                        Intrinsics.checkNotNullExpressionValue(toast, "getString(...)");
                        AudioClipper.showTipDialog(activity, toast, new ResultMapper(10));
                    }
                    else {
                        activity.startActivity(launchIntent);
                        Logger3.log("wechat_scan: move task to back, keep oauth session");
                        // Moves the task to the back instead of finishing it, so the scan session
                        // stays open while the user is in WeChat.
                        activity.moveTaskToBack(true);
                    }
                }
                return;
            }
            case 1: {
                int requestLogin = WechatScanLoginActivity.REQUEST_LOGIN;
                Logger3.log("wechat_scan: cancel scan login");
                // Marks the session closed before stopping the pending work and the auth session.
                activity.sessionClosed = true;
                activity.clearPendingTasks();
                activity.stopAuthSession();
                PayHelper.resetSession(activity);
                // When a LoginActivity is already on the stack, finishing this screen returns to
                // it.
                if (ActivityStack.findActivity(LoginActivity.class) != null) {
                    Logger3.log("wechat_scan: return to existing login page");
                    activity.finish();
                }
                else {
                    Logger3.log("wechat_scan: open login page (no existing instance)");
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    loginIntent.putExtra("finish_with_result",
                            activity.getIntent().getBooleanExtra("finish_with_result", false));
                    String authTarget = activity.getIntent().getStringExtra("auth_target");
                    if (authTarget != null) {
                        loginIntent.putExtra("auth_target", authTarget);
                    }
                    // CLEAR_TOP with SINGLE_TOP reuses any LoginActivity instance above the root
                    // instead of stacking a new one.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(loginIntent);
                    activity.finish();
                }
                return;
            }
            case 2:
                // Resets the attempt count so the reload starts fresh.
                activity.refreshAttempts = 0;
                activity.refreshQrCode();
                return;
            default: {
                // Unlike cancel, this path does not finish the activity, so it stays beneath
                // password login with awaitingSubLogin set.
                activity.awaitingSubLogin = true;
                activity.clearPendingTasks();
                activity.stopAuthSession();
                HashMap sessions = PayHelper.sessions;
                PayHelper.resetSession(activity);
                Intent subLogin = new Intent(activity, PasswordLoginActivity.class);
                subLogin.putExtra("finish_with_result",
                        activity.getIntent().getBooleanExtra("finish_with_result", false));
                String authTarget = activity.getIntent().getStringExtra("auth_target");
                if (authTarget != null) {
                    subLogin.putExtra("auth_target", authTarget);
                }
                activity.startActivity(subLogin);
                return;
            }
        }
    }
}
