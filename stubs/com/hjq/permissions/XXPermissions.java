// Stand-in for XXPermissions: checks and asks through the Android permission calls; the overlay permission through its settings screen.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // Always opens this app's details screen and ignores the list, whereas XXPermissions opens
        // the settings page that fits the given permissions and only falls back to that screen.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    /** Asks for what is not granted yet (the overlay through its settings screen), then reports to the callback. */
    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions)) {
            callback.onGranted(permissions, true);
        } else if (permissions.contains(Permission.SYSTEM_ALERT_WINDOW)) {
            launch(new ActivityResultContracts.StartActivityForResult(),
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), callback);
        } else {
            Set<String> asked = new LinkedHashSet<>();
            for (String permission : permissions) {
                if (!granted(activity, permission)) {
                    asked.add(runtimeName(permission));
                }
            }
            launch(new ActivityResultContracts.RequestMultiplePermissions(), asked.toArray(new String[0]), callback);
        }
    }

    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, OnPermissionCallback callback) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry()
                .register("permissions#" + NEXT_KEY.incrementAndGet(), contract, result -> {
                    launcher.get().unregister();
                    report(callback);
                }));
        launcher.get().launch(input);
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = true;
        for (String permission : permissions) {
            if (granted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never &= !Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                        && !activity.shouldShowRequestPermissionRationale(runtimeName(permission));
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        String runtime = runtimeName(permission);
        return runtime == null || ContextCompat.checkSelfPermission(context, runtime) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission that stands for the given one on this Android version; null where it needs no grant. */
    private static String runtimeName(String permission) {
        if (permission.startsWith("android.permission.READ_MEDIA_") && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return null;
        }
        return permission;
    }
}
