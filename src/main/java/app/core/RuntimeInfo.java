/*
 * SDK_INT is read once at class initialisation and kept for the life of the process.
 */
package app.core;

import android.os.Build;

/** The platform version the app runs on (API level). */
public final class RuntimeInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
