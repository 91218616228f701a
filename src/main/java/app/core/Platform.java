/*
 * Both checks compare SDK_INT with 30, so they always give the same answer: false on API 29 and
 * older, true from API 30 on.
 */
package app.core;

import android.os.Build;

/** Platform checks (Android 11 and later). */
public final class Platform {
    private Platform() {
    }

    /** The per-listener notification access page exists. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Results of a permission request should be handled a moment later. */
    public static boolean needsDelay() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
