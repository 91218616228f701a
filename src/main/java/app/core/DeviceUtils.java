/*
 * Reports whether the PackageManager declares the leanback (TV) system feature.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class DeviceUtils {

    public static boolean isLeanbackDevice(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
