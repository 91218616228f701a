/*
 * Reads the installed version once in the static initializer, using the context from
 * AppContextHolder2, and keeps the result in final constants. getFromVersion returns the version
 * code.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed app's version (name and code), read from the package manager on first use. */
public final class AppVersion {
    public static final boolean initialized;
    public static final Context appContext;
    public static final String versionName;
    public static final int versionCode;
    public static final int retryCount;

    static {
        Context context = AppContextHolder2.getContext();
        String name = null;
        int code = 0;
        // If getContext returns null when the class first loads, the name stays null and the code
        // stays 0 for the whole process, because the static block never runs again.
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                name = info.versionName;
                code = info.versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        appContext = context;
        versionName = name;
        versionCode = code;
        retryCount = code;
        initialized = context != null;
    }

    private AppVersion() {
    }

    public static int getFromVersion() {
        return versionCode;
    }
}
