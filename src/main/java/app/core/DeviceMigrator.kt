/*
 * Imports migrated data from a remote device into local storage and the Room database. importFiles
 * first calls remapFolderIds to rebuild the folder tree and get a map from old folder ids to local
 * ids, then checks free space and hands each file to importFile. importFile sanitizes the name,
 * skips content that is already present, downloads to a staging directory, verifies size and
 * sha256, moves the file into the internal directory and records it through insertRecord. The
 * staging directory is shared by every importFile call and is removed once the loop ends.
 */
package app.core

import android.os.StatFs
import app.core.Coroutines.await as room
import app.core.DeviceMigrateSource as MigrateSource
import com.ab.main.base.database.dao.ExportRecordDao
import com.ab.main.base.database.entity.ExportFolderEntity
import com.ab.main.base.database.entity.ExportRecordEntity
import okhttp3.Request
import java.io.File

/**
 * 设备资料迁移专用的导入引擎。
 */
internal object DeviceMigrator {

    /** 单个文件导入结果 */
    enum class ImportResult { IMPORTED, SKIPPED }

    /** 把路径分隔符替换为下划线并去掉首尾空白；结果为空时回退为默认文件名。 */
    @JvmStatic
    fun sanitizeFileName(name: String): String {
        // Example: " a/b\\c.mp3 " becomes "a_b_c.mp3"; only the two separators are replaced and
        // other characters are kept.
        val cleaned = name.replace('/', '_').replace('\\', '_').trim()
        return if (cleaned.isBlank()) "audio.mp3" else cleaned
    }

    // ------------------------------------------------------------------
    // 入口：导入文件体（文件夹树 + 录音文件）
    // ------------------------------------------------------------------

    /** 把迁移来的旧文件夹 id 重新映射到本机的新 id（0 保持 0）。 */
    suspend fun remapFolderIds(folders: List<MigrateFolderDto>): Map<Long, Long> {
        val dao = AppDatabase.instance.exportFolderDao()
        val idMap = HashMap<Long, Long>()
        // Seeding 0 to 0 lets root-level folders resolve their parent to the local root.
        idMap[0L] = 0L
        // Folders with id 0 or below are never inserted or mapped.
        val rest = folders.filter { it.id > 0L }.toMutableList()
        // Each productive pass removes at least one folder, so size+2 passes are more than enough;
        // the guard only bounds the loop.
        var guard = rest.size + 2
        while (rest.isNotEmpty() && guard > 0) {
            guard--
            // 只处理父目录已映射（或位于根）的文件夹
            val progressed = rest.filter { dto ->
                idMap.containsKey(dto.parentId) || dto.parentId == 0L
            }
            // No progress means every remaining parent is unmapped, such as a cycle or a missing
            // parent, so those folders are left for the fallback below.
            if (progressed.isEmpty()) break
            for (dto in progressed) {
                rest.remove(dto)
                val localParent = idMap[dto.parentId] ?: 0L
                val name = dto.name.ifBlank { "未命名文件夹" }
                // 同名同 parent 直接合并：
                // 先查是否同名同父；命中直接复用，不命中再 updateFolder 实际建。
                val existing = room<ExportFolderEntity?> { dao.renameFolder(localParent, it, name) }
                val newId = when {
                    existing != null -> existing.id
                    else -> {
                        val inserted = dao.updateFolder(
                            ExportFolderEntity(
                                0L, name,
                                localParent,
                                dto.sortOrder,
                                dto.createTime,
                                dto.updateTime
                            )
                        ) as Long
                        // A non-positive row id means the insert gave no id, so the name lookup is
                        // retried; if that also misses, the folder maps to root (0).
                        if (inserted > 0L) inserted
                        else room<ExportFolderEntity?> { dao.renameFolder(localParent, it, name) }?.id ?: 0L
                    }
                }
                // Recording the id here lets the children of this folder qualify on a later pass.
                idMap[dto.id] = newId
            }
        }
        // 兜底：未命中的全部丢到根，避免漏绑（孤岛 parent）
        for (d in rest) if (!idMap.containsKey(d.id)) idMap[d.id] = 0L
        return idMap
    }

    /** 逐个下载迁移文件，写到目标目录并写入 Room 记录。 */
    suspend fun importFiles(
        source: MigrateSource,
        plan: MigratePlan,
        progressListener: ImportTracker
    ): MigrateResult {
        val folders = plan.folders
        val files = plan.files
        val idMap = remapFolderIds(folders)
        // Without a context this throws IllegalStateException before any file is touched.
        val context = AppContextHolder.context ?: error("AppContextHolder 未初始化，请在 Application.onCreate 调用 init")
        val internalDir = File(StoragePaths.internalRoot(context))
        internalDir.mkdirs()
        val stagingDir = File(StoragePaths.externalRoot(), "device_migrate")
        stagingDir.mkdirs()

        // 事先按 sanitize 后的最终目标名做容量预检：
        // 同名且大小一致视为不占新空间；其余逐个累加期望大小，留 32 MiB 余量。
        var estimatedRequired = 0L
        // Example: two 10 MB files where one already exists with the same size gives 10 MB
        // required, so at least 10 MB + 32 MiB must be free. Only the sanitized name is checked,
        // not any (n)-suffixed name.
        files.forEach { f ->
            val target = File(internalDir, sanitizeFileName(f.name))
            val alreadyExists = target.exists() && target.length() == f.size
            if (!alreadyExists) estimatedRequired += f.size.coerceAtLeast(0L)
        }
        if (estimatedRequired > 0L) {
            // 用 StatFs 估一下剩余空间，不够就抛 InsufficientStorageException；
            // 查询失败时不做拦截。
            val available = try {
                internalDir.mkdirs()
                val stat = StatFs(internalDir.absolutePath)
                stat.availableBytes
            } catch (e: Exception) {
                Logger.i("DeviceMigrateStorage usableBytes failed: ${e.message}")
                -1L
            }
            // An available value of -1 means the query failed, and the check is skipped.
            if (available >= 0L && available < estimatedRequired + 32L * 1024 * 1024) {
                throw InsufficientStorageException(
                    requiredBytes = estimatedRequired + 32L * 1024 * 1024,
                    availableBytes = available
                )
            }
        }

        val recordDao = AppDatabase.instance.exportRecordDao()
        var importedCount = 0
        var skippedCount = 0
        var failedCount = 0
        var transferredBytes = 0L

        val totalFiles = files.size
        // 总字节按 sum(size) 算，用于进度展示。
        val totalBytes = files.sumOf { it.size.coerceAtLeast(0L) }

        // The listener fires before and after each file; skipped files count toward
        // transferredBytes, failed ones do not.
        files.forEachIndexed { index, migrateFile ->
            progressListener(index, totalFiles, transferredBytes, totalBytes)
            try {
                when (importFile(source, migrateFile, idMap, internalDir, stagingDir, recordDao)) {
                    ImportResult.IMPORTED -> importedCount++
                    ImportResult.SKIPPED -> skippedCount++
                }
                transferredBytes += migrateFile.size.coerceAtLeast(0L)
            } catch (e: InsufficientStorageException) {
                // 中途空间耗尽：向上抛给调用方处理。
                throw e
            } catch (e: Exception) {
                Logger.i("DeviceMigrateImporter file=${migrateFile.id} failed: ${e.message}")
                failedCount++
            }
            progressListener(index + 1, totalFiles, transferredBytes, totalBytes)
        }

        // This line is reached only when the loop finishes without rethrowing.
        FileIo.deleteDirectory(stagingDir)
        return MigrateResult(importedCount, skippedCount, failedCount)
    }

    /** 单文件导入核心：去重 → 下载到 staging → 校验 → 移入目标目录 → 写 Room。 */
    suspend fun importFile(
        source: MigrateSource,
        migrateFile: MigrateFile,
        idMap: Map<Long, Long>,
        internalDir: File,
        stagingDir: File,
        recordDao: ExportRecordDao
    ): ImportResult {
        // A folder id missing from the map files the record under root.
        val targetFolderId = idMap[migrateFile.folderId] ?: 0L
        val safeName = sanitizeFileName(migrateFile.name)
        var target = File(internalDir, safeName)
        if (target.exists()) {
            // 已存在同名文件 → 按 size+sha256 去重；都匹配就跳过
            val sameContent = if (target.exists() && target.length() == migrateFile.size) {
                // When the sizes match and there is no hash to compare, the files are treated as
                // identical.
                if (migrateFile.sha256.isBlank()) {
                    true
                } else {
                    try {
                        migrateFile.sha256.equals(FileDigests.digestOf(target), ignoreCase = true)
                    } catch (e: Exception) {
                        // If hashing fails, the content counts as different, which leads to a
                        // suffixed copy.
                        false
                    }
                }
            } else {
                false
            }
            if (sameContent) {
                // The file is kept but its record may be missing, so the record is added; the
                // result is still SKIPPED.
                if (recordDao.getRecordsByPath(target.absolutePath) == null) {
                    insertRecord(recordDao, target, migrateFile, targetFolderId)
                }
                return ImportResult.SKIPPED
            }
        }
        if (target.exists()) {
            // 同名异文件 → 追加 (n) 序号后缀，避免覆盖用户已有录音
            val dot = safeName.lastIndexOf('.')
            // The check dot > 0 treats a leading-dot name as having no extension. Example:
            // "song.mp3" tries "song(1).mp3", then "song(2).mp3".
            val baseName = if (dot > 0) safeName.substring(0, dot) else safeName
            val extension = if (dot > 0) safeName.substring(dot) else ""
            var suffix = 1
            while (true) {
                target = File(internalDir, "$baseName($suffix)$extension")
                if (!target.exists()) break
                suffix++
            }
        }
        // 写到 staging 临时文件，校验通过后 rename 到目标位置
        val tmp = File(stagingDir, "f_${migrateFile.id}.part")
        tmp.parentFile?.mkdirs()
        if (tmp.exists()) tmp.delete()

        val req = Request.Builder().url(source.buildUrl("/migrate/file", migrateFile.id)).build()
        source.client.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) error("download ${migrateFile.id} http ${resp.code}")
            val body = resp.body ?: error("empty body")
            tmp.outputStream().use { out ->
                body.byteStream().use { input -> input.copyTo(out) }
            }
        }
        // The size is checked first, so a short download is rejected before the more costly hash.
        if (!tmp.exists() || tmp.length() != migrateFile.size) {
            tmp.delete()
            error("size mismatch")
        }
        if (migrateFile.sha256.isNotBlank()) {
            val sha = FileDigests.digestOf(tmp)
            if (!migrateFile.sha256.equals(sha, ignoreCase = true)) {
                tmp.delete()
                error("sha256 mismatch")
            }
        }
        // Deletes anything that appeared at the chosen name after the checks above.
        if (target.exists()) target.delete()
        // renameTo can fail across mount points, for example when moving from external staging to
        // internal storage, so the code falls back to a copy.
        if (!tmp.renameTo(target)) {
            // rename 失败时回退为复制
            FileIo.copyFile(tmp, target)
            tmp.delete()
        }
        val inserted = insertRecord(recordDao, target, migrateFile, targetFolderId)
        // A row id of -1 leaves the file on disk but reports it as SKIPPED.
        return if (inserted) ImportResult.IMPORTED else ImportResult.SKIPPED
    }

    suspend fun insertRecord(
        recordDao: ExportRecordDao,
        target: File,
        migrateFile: MigrateFile,
        folderId: Long
    ): Boolean {
        // A createTime or modifyTime of zero or below is replaced with the current time. The
        // stored size is read from the file on disk.
        val record = ExportRecordEntity(
            0L, target.absolutePath,
            target.length(),
            if (migrateFile.createTime > 0L) migrateFile.createTime else System.currentTimeMillis(),
            folderId,
            migrateFile.sortOrder,
            if (migrateFile.modifyTime > 0L) migrateFile.modifyTime else System.currentTimeMillis()
        )
        val rowId = recordDao.insertRecord(record) as Long
        // Room returns -1 when no row was inserted.
        return rowId != -1L
    }
}
