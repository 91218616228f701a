package app.core;

import android.app.Activity;
import android.content.Context;

import com.ab.main.app.CxwkApplication;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Notification permission helper.
 */
public abstract class NotificationPermission {

    /** Notification permission list — POST_NOTIFICATIONS only. */
    public static final ArrayList<String> permissions =
        ListUtils3.arrayListOf("android.permission.POST_NOTIFICATIONS");

    /**
     * Check whether notification permission is granted.
     */
    public static boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PermissionChecker.hasPermissions(context, permissions);
    }

    /**
     * Request notification permission with "don't ask" support.
     * <p>
     * Logic:
     * 1. Already granted → return.
     * 2. Read the cached "don't ask" flag; a flag found under the old key is moved to the new one.
     * 3. Show the tip, with a settings hint when "don't ask" is set.
     */
    public static void requestPermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // 1. Check the general permission; return directly on success.
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            return;
        }

        // 2. Derive cache keys.
        String cacheKey = permissions.toString();
        Intrinsics.checkNotNullExpressionValue(cacheKey, "toString(...)");

        // 3. Read the cached "don't ask" flag.
        boolean isDoNotAsk;
        // The named key takes priority; the list-derived key is read only when the named key is
        // missing.
        if (MmkvStore.storeFor("PERMISSION_NOTIFICATION_DO_NOT_ASK").containsKey("PERMISSION_NOTIFICATION_DO_NOT_ASK")) {
            MmkvStore.checkInitialized();
            isDoNotAsk = MmkvStore.storeFor(
                "PERMISSION_NOTIFICATION_DO_NOT_ASK").getBoolean("PERMISSION_NOTIFICATION_DO_NOT_ASK", false);
        } else {
            MmkvStore.checkInitialized();
            isDoNotAsk = MmkvStore.storeFor(cacheKey).getBoolean(cacheKey, false);
            // A flag found under the old key is moved to the named key.
            if (isDoNotAsk) {
                ComposeRuntime.putFlag("PERMISSION_NOTIFICATION_DO_NOT_ASK");
                MmkvStore.removeValue(cacheKey);
            }
        }

        // 4. Build the tip message.
        String message;
        // When don't-ask is set, the settings hint is appended to the base message.
        if (isDoNotAsk) {
            CxwkApplication application = CxwkApplication.instance;
            String base = PathUtils.getString(StringIds.str_apply_notification, "getString(...)");
            String suffix = AppContextHolder2.getContext().getString(StringIds.str_apply_notification_set);
            Intrinsics.checkNotNullExpressionValue(suffix, "getString(...)");
            message = base.concat(suffix);
        } else {
            CxwkApplication application = CxwkApplication.instance;
            message = PathUtils.getString(StringIds.str_apply_notification, "getString(...)");
        }

        // 5. Show tip.
        AudioClipper helper = new AudioClipper(10);
        AudioClipper.showApplyPermissionTip(
            helper, activity, message,
            null, null, null, null, new CloudExportCallback(isDoNotAsk, activity, 0),
            124);
    }
}
