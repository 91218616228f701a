/*
 * Static helpers built on PackageManager. listServices reads this app's declared services and
 * their permissions. canResolve tests whether an intent can start an activity, and fallbackIntent
 * uses it to choose between the app details page and the settings home.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Helpers for opening permission settings pages.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Whether two permission names are the same permission. */
    public static boolean matchesPermission(String permission, String other) {
        // A null first name never matches, not even another null.
        return permission != null && permission.equals(other);
    }

    /**
     * The services this app declares, as a holder whose {@code first} is the package name and {@code third} an
     * ArrayList of {@link ServiceEntry} (class name and required permission); null when the package can't be read.
     */
    public static ViewModelDelegate listServices(Context context) {
        PackageInfo info;
        try {
            // Without GET_SERVICES the returned info would leave services unfilled.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
        ArrayList<ServiceEntry> services = new ArrayList<>();
        // services is null when the app declares none, and that case yields an empty list rather
        // than null.
        if (info.services != null) {
            for (ServiceInfo service : info.services) {
                services.add(new ServiceEntry(service.name, service.permission));
            }
        }
        // Readers take the package name from first and the service list from third; the other
        // slots are left null.
        ViewModelDelegate manifest = new ViewModelDelegate((Object) context.getPackageName(), null, null, null);
        manifest.third = services;
        return manifest;
    }

    /** Whether some activity can handle the intent; false for null. */
    public static boolean canResolve(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can launch.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** This app's details page in the system settings, or the settings home when that can't be opened. */
    public static Intent fallbackIntent(Context context) {
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        return canResolve(context, details) ? details : new Intent(Settings.ACTION_SETTINGS);
    }
}
