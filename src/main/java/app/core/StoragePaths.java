/*
 * Collects the app's storage locations: constants copied from CommonContent and AppDirs at class
 * load, and two methods that work out private roots from a Context. externalRoot prefers
 * app-specific external storage and falls back to internal files.
 */
package app.core;

import android.content.Context;

import com.ab.main.ui.common.CommonContent;

import java.io.File;

/** Where files live: the shared storage root, the recording and task folders, and the migration roots. */
public final class StoragePaths {
    /** Shared storage root, ending with a separator. */
    public static final String root = CommonContent.PublicFileDir.PublicRootDir;
    public static final String recordDir = AppDirs.recordDir;
    public static final String taskRoot = AppDirs.tasksDirectory;

    private StoragePaths() {
    }

    /** The app's private folder for migrated files. */
    public static String internalRoot(Context context) {
        // The result always ends with a separator: a files folder F gives F/ab/.
        return context.getFilesDir().getAbsolutePath() + File.separator + "ab" + File.separator;
    }

    /** The app's folder on shared storage, or the private files folder when that is missing. */
    public static File externalRoot() {
        Context context = AppContextHolder.context;
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback.
        // AppContextHolder.context must already be set, or this throws.
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }
}
