package com.ab.main.ui.utils.android11file

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.ui.bean.vo.FileDataVo
import com.ab.main.ui.common.CommonContent
import java.io.File

/**
 * Reads other apps' Android/data folders. From Android 11 they are reached through the document
 * tree the user granted, so paths found there are content:// document addresses.
 */
object Android11DataUtil {
    private const val DATA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"

    fun getThirdAppPackageDocumentFile(context: Context, packageName: String): DocumentFile? =
        DocumentFile.fromTreeUri(context, Uri.parse(DATA_TREE))?.findFile(packageName)

    fun exist(context: Context, path: String): Boolean =
        if (path.startsWith("content://")) DocumentFile.fromSingleUri(context, Uri.parse(path))?.exists() == true
        else File(path).exists()

    /** Copies the voice file into the app's source folder and returns the copy's path. */
    fun copyVoice(context: Context, vo: ChatVoiceEntity): String {
        val target = File(CommonContent.PrivatelyFileDir.SourceDir + vo.fileName)
        if (!target.exists()) {
            // Only a copy written out whole is kept; closing the source afterwards may still fail.
            var copied = false
            runCatching {
                target.parentFile?.mkdirs()
                val input = if (vo.sourcePath.startsWith("content://")) {
                    context.contentResolver.openInputStream(Uri.parse(vo.sourcePath))
                } else File(vo.sourcePath).inputStream()
                input?.use { inp -> target.outputStream().use { inp.copyTo(it) }; copied = true }
            }
            if (!copied) target.delete()
        }
        return target.absolutePath
    }

    fun transform2FileDataVo(file: File): FileDataVo = FileDataVo().apply {
        name = file.name
        absolutePath = file.absolutePath
        createTime = file.lastModified()
        length = file.length()
        isDirectory = file.isDirectory
        canRead = file.canRead()
    }

    fun transform2FileDataVo(file: DocumentFile): FileDataVo = FileDataVo().apply {
        name = file.name ?: ""
        absolutePath = file.uri.toString()
        createTime = file.lastModified()
        length = file.length()
        isDirectory = file.isDirectory
        canRead = file.canRead()
    }
}
