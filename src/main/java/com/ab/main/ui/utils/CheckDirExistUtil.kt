/*
 * Creates any missing app directories, the private ones first and then the public save folders,
 * and skips those that already exist; the results of makeDirs are not checked.
 */
package com.ab.main.ui.utils

import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.ui.common.CommonContent

/**
 * 说明 : 检测应用中必要的目录
 */
class CheckDirExistUtil {
    fun checkDirState() {
        checkPrivate()
        checkPublic()
    }

    private fun checkPublic() {
        log("===>>>检查公共目录路径是否存在")
        // Only this public pass writes a log line; each call checks every listed folder again.
        val publicList = arrayOf(CommonContent.AppSaveFilePath.OTHER, CommonContent.AppSaveFilePath.MUSIC, CommonContent.AppSaveFilePath.PICTURES, CommonContent.AppSaveFilePath.MOVIES)
        publicList.forEach {
            if (!FileUtils.exist(it)) {
                FileUtils.makeDirs(it)
            }
        }
    }

    private fun checkPrivate() {
        // The root directory is listed first, so it is checked and created before the others.
        val privateList = arrayOf(CommonContent.PrivatelyFileDir.PrivatelyRootDir, CommonContent.PrivatelyFileDir.AudioDir, CommonContent.PrivatelyFileDir.IconDir, CommonContent.PrivatelyFileDir.SourceDir, CommonContent.PrivatelyFileDir.DubDir, CommonContent.PrivatelyFileDir.CacheDir, CommonContent.PrivatelyFileDir.MicPcmFileDir)
        privateList.forEach {
            if (!FileUtils.exist(it)) {
                FileUtils.makeDirs(it)
            }
        }
    }
}
