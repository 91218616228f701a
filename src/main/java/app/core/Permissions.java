/*
 * Wraps the compat permission check so that callers get a plain boolean.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class Permissions {
    private Permissions() {
    }

    /**
     * Any result other than PERMISSION_GRANTED, a denial included, yields false.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
