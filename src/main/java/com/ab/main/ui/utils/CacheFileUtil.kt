/*
 * Hands out unused file paths in the private cache directory and can first copy a source file
 * there. Both public entry points go through checkCachePathEnable, which builds a name and
 * recurses until no file exists at it.
 */
package com.ab.main.ui.utils

import com.ab.main.R
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.ui.common.CommonContent
import java.io.File

object CacheFileUtil {

    //缓存目录中已加载的文件路径
    private val cacheFileList = mutableListOf<String>()

    /**
     * 获取缓存文件列表
     */
    fun getCacheFileList(): MutableList<String> = cacheFileList

    /**
     * 复制到一个可用的缓存文件路径
     */
    fun copyEnableCachePath(sourcePath: String): String {
        // A missing source gives an empty string and a toast run inside ui { }, so callers must
        // check for "".
        if (FileUtils.exist(sourcePath)) {
            val cachePath = checkCachePathEnable(sourcePath)
            // copyTo without overwrite throws if the target exists, so this needs the path from
            // checkCachePathEnable to have no file.
            File(sourcePath).copyTo(File(cachePath))
            return cachePath
        } else {
            ui {
                toast(GetStringResUtils.get(R.string.str_file_not_find))
            }
            return ""
        }
    }

    /**
     * 获取一个可用的缓存文件路径
     */
    fun getEnableCachePath(extensionIncludeDot: String): String {
        return checkCachePathEnable(extensionIncludeDot)
    }

    /**
     * 检测路径可用性
     */
    private fun checkCachePathEnable(sourcePath: String): String {
        // Cache dir plus current millis plus a random number in 1000000..9999999 plus the source's
        // dotted extension, e.g. <millis>4821937.mp3.
        val cachePath = CommonContent.PrivatelyFileDir.CacheDir + System.currentTimeMillis() + (GetStringResUtils.getRandom(1000000, 9999999).toString()) + FileUtils.getExtensionIncludeDot(sourcePath)

        if (FileUtils.exist(cachePath)) {
            return checkCachePathEnable(sourcePath)
        }

        return cachePath
    }
}
