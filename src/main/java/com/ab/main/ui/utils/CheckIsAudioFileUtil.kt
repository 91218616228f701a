/*
 * Decides whether a path names an audio file only from its extension, compared case-insensitively
 * against a fixed list.
 */
package com.ab.main.ui.utils

import com.ab.main.base.utils.file.FileUtils
import java.util.Locale

/**
 * 说明 : 验证文件是否是音频文件
 */
object CheckIsAudioFileUtil {

    fun isAudioFile(path: String): Boolean {
        when (FileUtils.getExtension(path).lowercase(Locale.ROOT)) {
            "aac", "ape", "awb", "m4a", "mp3", "ogg", "pcm", "wav", "wma", "flac" -> {
                return true
            }
        }
        return false
    }
}
