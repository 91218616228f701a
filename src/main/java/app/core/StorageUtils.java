/*
 * Returns the app's display name, which is used as its public Downloads folder name.
 */
package app.core;

/** Names of the app's public storage folders. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The app's folder under the public Downloads directory (its display name). */
    public static String getAppFolderName() {
        return AppContextHolder2.getAppName();
    }
}
