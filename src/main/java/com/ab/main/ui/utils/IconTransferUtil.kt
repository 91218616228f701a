package com.ab.main.ui.utils

import com.ab.main.R
import java.util.Locale

/**
 * 说明 : 按文件格式选择显示的图标
 */
object IconTransferUtil {

    /** fileFormat is the extension without the dot, e.g. "mp3"; unknown formats get the unknown icon. */
    fun transformFileIcon(fileFormat: String): Int {
        return when (fileFormat.lowercase(Locale.ROOT)) {
            "aac", "ape", "awb", "m4a", "mp3", "ogg", "pcm", "wav", "wma", "flac", "amr", "opus", "silk", "slk" -> R.drawable.img_format_audio
            "mp4", "3gp", "avi", "flv", "m4v", "mkv", "mov", "webm", "wmv" -> R.drawable.img_format_video
            "bmp", "gif", "heic", "jpeg", "jpg", "png", "webp" -> R.drawable.img_format_picture
            "doc", "docx" -> R.drawable.img_format_doc
            "xls", "xlsx" -> R.drawable.img_format_xls
            "pdf" -> R.drawable.img_format_pdf
            "txt" -> R.drawable.img_format_txt
            "pages" -> R.drawable.img_format_pages
            else -> R.drawable.img_format_unknown
        }
    }
}
