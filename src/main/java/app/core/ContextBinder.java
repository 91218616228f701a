/*
 * bind deletes the contents under the cache path, then mkdirs makes sure the folder itself exists
 * afterwards, whatever the deletion left.
 */
package app.core;

import android.content.Context;

import java.io.File;

/** Empties the app's cache folder, keeping the folder itself (the "clear cache" row of the mine page). */
public final class ContextBinder {
    private ContextBinder() {
    }

    public static void bind(Context context) {
        AudioFileUtils.deleteRecursively(new File(AppDirs.cachePath), false);
        new File(AppDirs.cachePath).mkdirs();
    }
}
