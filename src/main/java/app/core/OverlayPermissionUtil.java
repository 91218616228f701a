/*
 * Checks and requests the overlay permission. The check asks PermissionChecker about the one-entry
 * list. The dialog method either reports TRUE at once, or builds a brand-dependent message and
 * title and shows a permission tip. The tip's answer goes to PermissionCallback kind 1, which
 * fails the callback on decline or starts a PermissionRequest whose result reaches the caller
 * through PermissionForwarder.
 */
package app.core;

import android.app.Activity;
import android.os.Build;

import com.ab.main.app.CxwkApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * System Alert Window permission helper.
 */
public final class OverlayPermissionUtil {

    /** Permissions list — only SYSTEM_ALERT_WINDOW. */
    public static final ArrayList<String> overlayPermissions =
        ListUtils3.arrayListOf("android.permission.SYSTEM_ALERT_WINDOW");

    /**
     * Check whether overlay (SYSTEM_ALERT_WINDOW) is granted.
     */
    public static boolean hasOverlayPermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return PermissionChecker.hasPermissions(activity, overlayPermissions);
    }

    /**
     * Show overlay-permission dialog with brand-specific messaging.
     */
    public static void showOverlayPermissionDialog(
            Activity activity,
            String friendlyName,
            String title,
            Action2<Object, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // When the permission is already granted, the callback gets TRUE and no dialog is shown.
        if (PermissionChecker.hasPermissions(activity, overlayPermissions)) {
            callback.invoke(Boolean.TRUE);
            return;
        }

        String manufacturer = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "BRAND");
        // Locale.ROOT keeps the brand match independent of the device language, so "Redmi" becomes
        // "redmi" and matches.
        String mLower = manufacturer.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(mLower, "toLowerCase(...)");

        String message;
        if (mLower.equals("xiaomi") || mLower.equals("redmi")) {
            // Xiaomi and Redmi devices get their own message.
            CxwkApplication application = CxwkApplication.instance;
            message = PathUtils.getString(StringIds.str_apply_float_mi, "getString(...)");
        } else {
            int strId = StringIds.str_apply_float;
            CxwkApplication application = CxwkApplication.instance;
            Object[] fmtArgs = new Object[]{AppContextHolder2.getAppName()};
            String template = PathUtils.getString(strId, "getString(...)");
            // The template takes the app name as its single format argument.
            message = String.format(template, Arrays.copyOf(fmtArgs, fmtArgs.length));
        }

        String fullMessage;
        // A non-empty friendlyName goes above the message with a blank line between, e.g.
        // "Name\n\nmessage"; null or empty leaves the message alone.
        if (friendlyName != null && !StringUtils.isEmpty(friendlyName)) {
            fullMessage = PathUtils.join(friendlyName, "\n\n", message);
        } else {
            fullMessage = message;
        }

        // Only a null title falls back to the stored string; an empty title is kept as it is.
        String resolvedTitle = title != null ? title : PathUtils.getString(StringIds.str_to_permission, "getString(...)");

        AudioClipper helper = new AudioClipper(10);
        AudioClipper.showApplyPermissionTip(
                helper, activity, fullMessage, resolvedTitle,
                null, null, null,
                new PermissionCallback(callback, activity, 1),
                120);
    }
}
