/*
 * Plain holder of a context and folder name; nothing here checks or creates the folder, and a null
 * dirName is kept as given.
 */
package app.core;

import android.content.Context;

/** Where a disk cache lives: a folder (dirName, or the cache root when null) in the context's cache directory. */
public final class CacheDirSpec {
    public final Context context;
    public final String dirName;

    public CacheDirSpec(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
    }
}
