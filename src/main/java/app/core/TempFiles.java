/*
 * Static entry points that all delegate to CacheFileUtil. The seven path methods are
 * interchangeable: each passes the extension to newTempPath unchanged and returns its result, so a
 * new caller can use any of them. recordConfigIntent likewise only passes the context and entry
 * type on to newRecordIntent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/** New unique paths in the app's temp folder (see CacheFileUtil), each with the given extension. */
public final class TempFiles {
    private TempFiles() {
    }

    public static String create(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static String createPath(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static String createTemp(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static String createTempFile(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static String createTempName(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static String createTempPath(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static String newTempPath(String extension) {
        return CacheFileUtil.newTempPath(extension);
    }

    public static Intent recordConfigIntent(Context context, int entryType) {
        return CacheFileUtil.newRecordIntent(context, entryType);
    }
}
