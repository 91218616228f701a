/*
 * Reacts to a yes/no answer or a login result according to kind, and relays the outcome to the
 * callback. Kind 0 opens the accessibility settings on yes. Kind 1 turns yes into an overlay
 * PermissionRequest. Every other kind stores the user, or logs out and redirects to LoginActivity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.ab.main.ui.module.frameset.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback; {@code kind} 0 opens the accessibility settings, 1 requests the
 * overlay permission, any other value handles a login result.
 */
public final class PermissionCallback implements ProgressListener {

    public final Action2<Object, Unit> callback;
    public final Activity activity;
    public final int kind;

    /**
     * Only the kind 0 branch tolerates a null callback; kind 1 and the login branch call it
     * unconditionally.
     */
    public PermissionCallback(Action2<Object, Unit> callback, Activity activity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Shorthand for kind 0, the accessibility-settings branch.
     */
    public PermissionCallback(Activity activity, Action2<Object, Unit> callback) {
        this.kind = 0;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object o) {
        Action2<Object, Unit> callback = this.callback;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                if ((Boolean) o) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // A finishing or destroyed activity skips the settings screen, yet the
                    // callback still receives TRUE. It also receives TRUE when starting the screen
                    // throws, since the exception is only logged.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        try {
                            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                        } catch (Exception e) {
                            Logger3.log("ApplyAutoHelpPermissionUtil 跳转无障碍设置失败: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    if (callback != null) callback.invoke(Boolean.TRUE);
                } else {
                    if (callback != null) callback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                // The answer is unboxed, so a null value throws here.
                if (!(Boolean) o) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    PermissionRequest permissionRequest = new PermissionRequest(activity);
                    permissionRequest.setPermissions(OverlayPermissionUtil.overlayPermissions);
                    // The request's outcome reaches the original callback through
                    // PermissionForwarder, not through this object.
                    permissionRequest.setCallback(new PermissionForwarder(callback));
                }
                return Unit.INSTANCE;
            default: {
                DataResponse result = (DataResponse) o;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.success) {
                    LoginManagerCompanion companion = LoginManager.companion;
                    Object data = result.data;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    // data is cast to LoginResponse, so a successful response carrying any other
                    // type throws before the callback runs.
                    LoginManager.saveUser((LoginResponse) data);
                    callback.invoke(Boolean.TRUE);
                } else {
                    // On failure the user is logged out and the callback gets FALSE before any
                    // screen change. The login screen opens only when the current activity is not
                    // already LoginActivity, which avoids stacking a second one.
                    LoginManager.logout();
                    callback.invoke(Boolean.FALSE);
                    if (!(activity instanceof LoginActivity)) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
