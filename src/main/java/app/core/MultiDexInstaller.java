/*
 * install ignores all its arguments and only sets the volatile installed flag. Repeated calls
 * change nothing further, and other threads see the flag once it is set.
 */
package app.core;

import android.content.Context;

import java.io.File;

/**
 * Secondary dex loading. The runtimes the app supports (API 21+) load every dex file of the APK themselves, so
 * install only records that nothing is left to do.
 */
public final class MultiDexInstaller {
    public static volatile boolean installed;

    private MultiDexInstaller() {
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        installed = true;
    }
}
