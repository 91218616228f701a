/*
 * Clears the private cache directory on a background thread, then runs CheckDirExistUtil's
 * directory check; any exception is printed and then ignored.
 */
package com.ab.main.ui.common

import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.thread
import com.ab.main.ui.utils.CheckDirExistUtil

class CommonFun {

    fun clearCache() {
        thread {
            try {
                FileUtils.delete(CommonContent.PrivatelyFileDir.CacheDir, false)
                // Runs only if the delete did not throw.
                CheckDirExistUtil().checkDirState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

}
