/*
 * Holds the device's SDK_INT, read once when the class loads.
 */
package app.core;

import android.os.Build;

/** The platform API level the app runs on. */
public final class SdkInfo {
    public static final int level = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
