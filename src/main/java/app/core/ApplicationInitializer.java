/*
 * init copies the application context into every AppContextHolder and AppContextHolder2 slot that
 * is still empty. isValid then uses the AppContextHolder2 context to compare a path with the app's
 * internal and external data roots.
 */
package app.core;

import android.content.Context;

import java.io.File;

/** Start-up registration of the application context for the static helpers, and the app-storage path check. */
public final class ApplicationInitializer {
    private ApplicationInitializer() {
    }

    public static void init(Context owner) {
        // The application context is stored, not owner itself. Each slot is filled only while it
        // is null, so a second init never replaces a value.
        Context context = owner.getApplicationContext();
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context;
        }
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = context;
        }
        if (AppContextHolder.INSTANCE == null) {
            AppContextHolder.INSTANCE = context;
        }
        if (AppContextHolder2.context == null) {
            AppContextHolder2.context = context;
        }
    }

    /** True for a path in the app's own storage, which needs no storage permission. */
    public static boolean isValid(String path) {
        android.content.Context context = AppContextHolder2.getContext();
        if (context == null) {
            return false;
        }
        // Each entry is the parent of a files directory. External storage may be unavailable, in
        // which case that entry is null and the loop skips it.
        String[] ownDirs = {
                context.getFilesDir().getParent(),
                context.getExternalFilesDir(null) == null ? null : context.getExternalFilesDir(null).getParent()
        };
        // The path is made absolute first, so a relative path is judged from the process working
        // directory.
        String absolute = new File(path).getAbsolutePath();
        for (String dir : ownDirs) {
            if (dir != null && absolute.startsWith(dir)) {
                return true;
            }
        }
        return false;
    }
}
