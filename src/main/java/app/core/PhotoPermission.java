/*
 * Checks the camera and media-read permissions, and when any is missing shows a permission tip
 * that CloudExportCallback kind 1 turns into a request. Before showing the tip it reads a
 * do-not-ask flag, moving a flag stored under the old list-string key to a named key.
 */
package app.core;

import android.Manifest;
import android.app.Activity;

import com.ab.main.app.CxwkApplication;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Photo/video related permissions.
 */
public abstract class PhotoPermission {

    /**
     * Request photo/camera permissions.
     *
     * @return true if every photo permission was already granted, false otherwise.
     */
    public static boolean requestPhotoPermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Returns true only when all three permissions are already granted; no tip is shown in
        // that case.
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            return true;
        }

        // The old key is the list's toString, "[android.permission.CAMERA,
        // android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO]".
        String cacheKey = permissions.toString();
        Intrinsics.checkNotNullExpressionValue(cacheKey, "toString(...)");

        boolean isDoNotAsk;
        if (MmkvStore.storeFor("PERMISSION_PHOTO_DO_NOT_ASK").containsKey("PERMISSION_PHOTO_DO_NOT_ASK")) {
            MmkvStore.checkInitialized();
            isDoNotAsk = MmkvStore.storeFor(
                "PERMISSION_PHOTO_DO_NOT_ASK").getBoolean("PERMISSION_PHOTO_DO_NOT_ASK", false);
        } else {
            MmkvStore.checkInitialized();
            isDoNotAsk = MmkvStore.storeFor(cacheKey).getBoolean(cacheKey, false);
            // An old-key flag is moved to the named key.
            if (isDoNotAsk) {
                ComposeRuntime.putFlag("PERMISSION_PHOTO_DO_NOT_ASK");
                // Only a true flag is migrated; a false one stays under the old key and no named
                // key is written.
                MmkvStore.removeValue(cacheKey);
            }
        }

        CxwkApplication application = CxwkApplication.instance;
        String message = PathUtils.getString(StringIds.str_apply_photo, "getString(...)");

        AudioClipper helper = new AudioClipper(10);
        AudioClipper.showApplyPermissionTip(
            helper, activity, message,
            null, null, null, null, new CloudExportCallback(isDoNotAsk, activity, 1),
            124);

        // false here only means the tip was shown; any grant arrives later through the callback.
        return false;
    }

    /** Camera + image / video read permissions. */
    public static final ArrayList<String> permissions = ListUtils3.arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    );
}
