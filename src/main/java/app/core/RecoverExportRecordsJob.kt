/*
 * Reconciles the export record table with files on disk in three passes that share one set of
 * recorded paths: records whose file is missing are deleted, then unrecorded files under the
 * export directory are registered, then unrecorded files from the audio scan are registered. The
 * DAO is reached through DownloadScope, while collecting and registering files go through the
 * injected repository. It returns how many records were added and removed.
 */
package app.core

import app.core.ErrorLog as AppLogger2
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.entity.ExportRecordEntity
import java.io.File

class RecoverExportRecordsJob(private val repository: DownloadScope) {
    suspend fun recover(): RecoverResult {
        var added = 0
        var removed = 0

        // ✅ 第一步：清理数据库中指向不存在文件的记录
        val records = DownloadScope.exportRecordDao().getAllRecords() as List<ExportRecordEntity>
        // Every pass checks and updates this set, so a file found both in the export directory and
        // in the audio scan is registered only once.
        val recordedPaths = records.map { it.path }.toHashSet()

        records.forEach { record ->
            val file = File(record.path)
            if (!file.exists()) {
                // 文件不存在 → 从数据库删除对应记录
                DownloadScope.exportRecordDao().deleteByPaths(arrayOf(record.path))
                recordedPaths.remove(record.path)
                removed++
                AppLogger2.log("ExportRepositoryImpl: cleaned stale record ${record.path}")
            }
        }

        // ✅ 只处理 ExportDir 下已导出且数据库未记录的文件
        val exportDir = AppDirs.exportDir
        if (AppLogger2.isValidPath(exportDir)) {
            val exportFiles = mutableListOf<File>()
            repository.collectFiles(File(exportDir), exportFiles)
            for (file in exportFiles) {
                // A match needs the stored path to equal this absolute path string exactly.
                if (file.absolutePath !in recordedPaths) {
                    // Only a true result counts; a file that fails to register stays out of the
                    // set and the tally.
                    if (repository.recoverFile(file)) {
                        recordedPaths.add(file.absolutePath)
                        added++
                        Logger2.info("ExportRepositoryImpl: registered orphan ${file.absolutePath}")
                    }
                }
            }
        }

        // 扫描音频目录，登记数据库中未记录的文件
        val context = CxwkApplication.instance
        val scanner = AudioScanner
        val directories = AudioDirectories.getAudioDirectories()
        val excludeDir = exportDir

        // exportDir must be non-null here, because the !! throws NullPointerException even though
        // the earlier pass just skips an invalid path.
        val page = scanner.scan(context, excludeDir!!, directories)

        page.forEach { entry ->
            val path = entry.file.absolutePath

            if (path !in recordedPaths) {
                if (repository.recoverFile(entry.file)) {
                    recordedPaths.add(path)
                    added++
                    AppLogger2.log("ExportRepositoryImpl: recovered ${entry.file.absolutePath}")
                }
            }
        }

        // For example, two stale records and three newly registered files give RecoverResult(3,
        // 2).
        return RecoverResult(added, removed)
    }


}
