/*
 * Constants for a relative directory path joined with the platform separator, a temp directory
 * name and a saved-state key.
 */
package app.core;

import java.io.File;

public abstract class SdkPaths {
    public static final String OPENSDK_DIR = "tencent" + File.separator + "mobileqq" + File.separator + "opensdk";
    public static final String TMP_DIR_NAME = "tmp";
    public static final String RESTORE_KEY = "key_restore_landscape";
}
