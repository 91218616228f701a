/*
 * Opens the system settings page for this app's details.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system page of this app's details, where its permissions are managed. */
public final class PermissionSettings {
    private PermissionSettings() {
    }

    public static void open(Activity activity) {
        // The "package:" URI names the app whose details page is opened.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
