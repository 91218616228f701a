/*
 * Keeps a database table of exported files in step with the disk, and scans folders for audio
 * files. recordExport writes a file's path, its size and one shared timestamp into a record, and
 * recoverFile reuses that path. deleteRecords removes records by path. The DAO is fetched from the
 * shared database on each call.
 */
package app.core

import com.ab.main.base.database.dao.ExportRecordDao
import com.ab.main.base.database.entity.ExportRecordEntity
import java.io.File
import java.util.ArrayList

class DownloadScope {

    /**
     * 删除列表
     */
    suspend fun deleteRecords(paths: Array<String>) {
        exportRecordDao().deleteByPaths(paths)
    }

    /**
     * 记录导出文件
     */
    suspend fun recordExport(file: File): Boolean {
        // A missing file yields false before any database write.
        if (!file.exists()) return false
        val time = System.currentTimeMillis()
        val record = ExportRecordEntity().apply {
            this.path = file.absolutePath
            this.size = file.length()
            this.createTime = time
            this.modifyTime = time
        }
        val id = exportRecordDao().insertRecord(record)
        // The DAO reports a failed insert as -1, which becomes false.
        return id != -1L
    }

    /** Registers an existing export file that has no record yet; false when it is missing or the insert fails. */
    suspend fun recoverFile(file: File): Boolean = recordExport(file)

    /** Adds the audio files under dir (recursively) to files. */
    fun collectFiles(dir: File, files: MutableList<File>) {
        val found = ArrayList<File>()
        // Scanning into a fresh list means the caller's list only gains entries.
        collectAudioFiles(dir, found)
        files.addAll(found)
    }

    companion object {
        fun exportRecordDao(): ExportRecordDao =
            DatabaseManager.INSTANCE.getDatabase().exportRecordDao()

        fun collectAudioFiles(dir: File, files: ArrayList<File>) {
            if (!dir.exists()) return
            // listFiles gives null for a path that is not a readable directory, so such a path
            // adds nothing.
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    collectAudioFiles(file, files)
                } else {
                    // Lowercasing makes the match case-insensitive, e.g. song.MP3 gives mp3 and is
                    // kept.
                    val ext = FileNameUtils.getExtension(file.absolutePath).lowercase()
                    if (ext in listOf("mp3", "wav", "flac", "aac", "wma", "m4a", "ogg", "ape", "awb", "pcm")) {
                        files.add(file)
                    }
                }
            }
        }
    }
}
