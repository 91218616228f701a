/*
 * Adapts the permission library's request to a ListCallback. A caller sets the permissions first
 * and then calls setCallback, which sends the request. The static helpers fire a request without
 * waiting for its answer.
 */
package app.core;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions and reports granted and denied lists to a ListCallback. */
public final class PermissionRequest {
    private final XXPermissions request;

    public PermissionRequest(Activity activity) {
        this.request = XXPermissions.with(activity);
    }

    public void setPermissions(List<String> permissions) {
        request.permission(permissions);
    }

    /** Sends the request; the callback gets the granted list (with whether all were), then any denied. */
    public void setCallback(ListCallback callback) {
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The list is copied, so the callback can keep or change it without affecting the
                // library's copy.
                callback.onEntriesReady(new ArrayList(permissions), all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is the library's flag saying the denial is permanent.
                callback.onEntriesChanged(new ArrayList(permissions), never);
            }
        });
    }

    /** Asks without waiting for the answer. */
    public static void requestDirectly(Activity activity, List<String> permissions) {
        // The empty callback discards the result, so nothing reacts to the answer.
        XXPermissions.with(activity).permission(permissions).request((granted, all) -> {
        });
    }

    /** Asks for the microphone, which recording needs. */
    public static void requestPermissions(Activity activity) {
        requestDirectly(activity, RecordAudioPermission.permissions);
    }
}
