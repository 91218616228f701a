/*
 * apply creates every private and public app folder that does not yet exist.
 */
package app.core;

import android.content.Context;

import com.ab.main.ui.common.CommonContent;

import java.io.File;

/** Set-up once storage access is granted: the app's private and public folders are created where missing. */
public final class ContextSetup {
    private ContextSetup() {
    }

    public static void apply(Context context) {
        String[] dirs = {
                CommonContent.PrivatelyFileDir.PrivatelyRootDir, CommonContent.PrivatelyFileDir.AudioDir,
                CommonContent.PrivatelyFileDir.IconDir, CommonContent.PrivatelyFileDir.SourceDir,
                CommonContent.PrivatelyFileDir.DubDir, CommonContent.PrivatelyFileDir.CacheDir,
                CommonContent.PrivatelyFileDir.MicPcmFileDir,
                CommonContent.AppSaveFilePath.OTHER, CommonContent.AppSaveFilePath.MUSIC,
                CommonContent.AppSaveFilePath.PICTURES, CommonContent.AppSaveFilePath.MOVIES,
        };
        // mkdirs also creates missing parents, so the order of the list does not matter; its false
        // result is not checked, so a folder that cannot be made is passed over without error and
        // an existing one is left untouched.
        for (String dir : dirs) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }
}
