/*
 * Returns the app's external private storage root through StoragePaths.
 */
package app.core;

import java.io.File;

/** The root folder of the app's external private storage (see StoragePaths.externalRoot). */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static File get() {
        return StoragePaths.externalRoot();
    }
}
