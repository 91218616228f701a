/*
 * Serves two unrelated uses. Built from an Activity, it holds a permission request: setPermissions
 * fills it, and setCallback then sends it, so the order of those calls matters. Built from the
 * four objects, it only holds them, and request stays null, so the permission methods must not be
 * called on that kind of instance. The static checks work without any instance.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Checks and requests runtime permissions through the permission library. Built from key and
 * value types and defaults, it instead describes a map entry for the message codec.
 */
public final class PermissionChecker {
    public Object keyType;
    public Object key;
    public Object valueType;
    public Object value;
    private XXPermissions request;

    public PermissionChecker(Activity activity) {
        this.request = XXPermissions.with(activity);
    }

    public PermissionChecker(Object keyType, Object key, Object valueType, Object value) {
        this.keyType = keyType;
        this.key = key;
        this.valueType = valueType;
        this.value = value;
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    public static boolean isGranted(Context context, String permission) {
        return XXPermissions.isGranted(context, permission);
    }

    public void setPermissions(List<String> permissions) {
        request.permission(permissions);
    }

    /** Asks for the permissions not yet granted and reports the outcome to callback. */
    public void setCallback(OnPermissionCallback callback) {
        request.request(callback);
    }
}
