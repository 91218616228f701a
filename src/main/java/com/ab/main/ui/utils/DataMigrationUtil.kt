/*
 * Moves files one time from older public folders into the app's per-type save folders, chosen by
 * MIME type. dataMigration checks a preference marker, runs migration on an IO thread and stores
 * the marker afterwards. migration walks each old folder through the recursive checkPath, moveFile
 * copies every file it finds, and then the old folder is deleted. Images and videos are also
 * handed to the media scanner so galleries can list them.
 */
package com.ab.main.ui.utils

import android.media.MediaScannerConnection
import android.os.Environment
import com.ab.main.app.CxwkApplication
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.common.CommonContent
import java.io.File

class DataMigrationUtil {

    fun dataMigration() {
        // A stored value of 830 or more means the migration already ran, so it returns at once.
        if (SharedPreferenceUtil.getValueInt("NewVersionTransferNum") >= 830) {
            return
        }
        threadIO {
            try {
                migration()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stored after the try/catch, so a failed migration is marked done as well and is not
            // retried.
            SharedPreferenceUtil.push("NewVersionTransferNum", 830)
        }
    }

    private fun migration() {
        log("==>>开始进行文件迁移")
        //之前的存放路径，根据不同的分类迁移到分类公共目录
        val dirs = arrayOf(
            CommonContent.PublicFileDir.PublicRootDir + "畅享微课${File.separator}音频${File.separator}",
            CommonContent.PublicFileDir.PublicRootDir + "微课分享${File.separator}音频${File.separator}",
            CommonContent.PublicFileDir.PublicRootDir + "微课分享${File.separator}网页音频${File.separator}",
            CommonContent.PublicFileDir.PublicRootDir + "自动语音导出${File.separator}音频${File.separator}",
            CommonContent.PublicFileDir.PublicRootDir + "AudioExport${File.separator}聊天语音已导出${File.separator}",
            CommonContent.PublicFileDir.PublicRootDir + "AudioExport${File.separator}公众号语音已导出${File.separator}",

            CommonContent.PublicFileDir.PublicRootDir + "语音导出${File.separator}音频${File.separator}",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "cxwk" + File.separator,
        )
        // Each folder is deleted only after checkPath returns; if it throws, the exception ends
        // the loop, leaving that folder and later ones in place.
        for (dir in dirs) {
            log("==>>文件迁移=$dir")
            //分发文件
            checkPath(dir)
            //最后删除原文件夹
            FileUtils.delete(dir, true)
        }
    }

    /**
     * Paths that do not exist are skipped, folders are entered recursively and every file is
     * passed to moveFile.
     */
    private fun checkPath(path: String) {
        if (FileUtils.exist(path)) {
            val file = File(path)
            if (file.isDirectory) {
                val fileList = FileUtils.listDirsAndFiles(path)
                //循环迭代
                for (f in fileList) {
                    log("-->目录=>${f.absolutePath}")
                    checkPath(f.absolutePath)
                }
            } else {
                moveFile(file)
            }
        }
    }

    private fun moveFile(file: File) {
        val mimeType = FileUtils.getMimeType(file.name)
        var insertMedia = false
        //判断文件的分类，对其值进行替换
        val savePathBack = if (mimeType.startsWith("audio")) {
            CommonContent.AppSaveFilePath.MUSIC
        } else if (mimeType.startsWith("image")) {
            insertMedia = true
            CommonContent.AppSaveFilePath.PICTURES
        } else if (mimeType.startsWith("video")) {
            insertMedia = true
            CommonContent.AppSaveFilePath.MOVIES
        } else {
            CommonContent.AppSaveFilePath.OTHER
        }
        //执行文件的保存
        val filePath = "$savePathBack${file.name}"
        // If a file with the same name exists, equal size counts as the same file and it is
        // skipped; a different size is copied under a name from createOnlyFileName.
        if (FileUtils.exist(filePath)) {
            val oldSaveFile = File(filePath)
            //判断文件大小是否相同,不相同就拼接新名称，相同就不再复制
            if (oldSaveFile.length() != file.length()) {
                val fileName = FileUtils.createOnlyFileName(savePathBack, file.name)
                val newFilePath = savePathBack + fileName
                FileUtils.copy(file.absolutePath, newFilePath)
                if (insertMedia) {
                    // The media scanner is given only the copy's path, never the source path.
                    MediaScannerConnection.scanFile(
                        CxwkApplication.instance!!, arrayOf(newFilePath), null, null
                    )
                }
            }
        } else {
            FileUtils.copy(file.absolutePath, filePath)
            if (insertMedia) {
                MediaScannerConnection.scanFile(
                    CxwkApplication.instance!!, arrayOf(filePath), null, null
                )
            }
        }
    }
}
