/*
 * Static wrappers that forward to the given Context for its code-cache directory, no-backup files
 * directory, and a drawable by id; a null context throws NullPointerException.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public abstract class ContextFiles {
    public static File getCodeCacheDir(Context context) {
        return context.getCodeCacheDir();
    }

    public static Drawable getDrawableById(Context context, int id) {
        return context.getDrawable(id);
    }

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
