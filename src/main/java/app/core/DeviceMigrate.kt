/*
 * exportPayload runs on the IO dispatcher and reads both export tables through the raw readable
 * database. It returns counts, a hello and a manifest of folder and file maps. A file is listed
 * only when its recorded path is a regular file, with size and SHA-256 taken from disk, so the
 * hello's counts match the manifest.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Packs what a migration sender offers: the export folders and the export records whose files
 * exist (as the manifest the receiver reads into MigratePlan) plus the hello document.
 */
object DeviceMigrate {

    suspend fun exportPayload(appId: String, userId: String): MigratePayload = withContext(Dispatchers.IO) {
        val db = AppDatabase.instance.openHelper.readableDatabase
        val folders = ArrayList<Map<String, Any?>>()
        db.query("SELECT id, name, parent_id, sort_order, create_time, update_time FROM export_folder").use { c ->
            while (c.moveToNext()) {
                // linkedMapOf keeps insertion order, so each entry serializes its keys in this
                // fixed order. A null folder name becomes an empty string.
                folders.add(
                    linkedMapOf(
                        "id" to c.getLong(0),
                        "name" to (c.getString(1) ?: ""),
                        "parentId" to c.getLong(2),
                        "sortOrder" to c.getInt(3),
                        "createTime" to c.getLong(4),
                        "updateTime" to c.getLong(5),
                    )
                )
            }
        }
        val files = ArrayList<Map<String, Any?>>()
        var totalBytes = 0L
        db.query("SELECT id, path, size, folder_id, create_time, modify_time, sort_order FROM export_record").use { c ->
            while (c.moveToNext()) {
                // A null path or a missing file skips the row, so a record whose file is gone is
                // not offered.
                val file = File(c.getString(1) ?: continue)
                if (!file.isFile) continue
                // Size comes from the file on disk, so totalBytes sums the current file lengths.
                val size = file.length()
                totalBytes += size
                files.add(
                    linkedMapOf(
                        "id" to c.getLong(0),
                        "name" to file.name,
                        "size" to size,
                        "sha256" to sha256Hex(file),
                        "folderId" to c.getLong(3),
                        "createTime" to c.getLong(4),
                        "modifyTime" to c.getLong(5),
                        "sortOrder" to c.getInt(6),
                    )
                )
            }
        }
        // The hello's file count and the manifest's files come from the same list, so they always
        // agree.
        val hello = DeviceMigrateHello(files.size, totalBytes, appId, userId, true)
        val manifest = linkedMapOf("folders" to folders, "files" to files)
        MigratePayload(files.size, totalBytes, hello, manifest)
    }

    private fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                // read returns -1 only at end of stream, so a zero-length read just loops again.
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each byte prints as two lowercase hex digits, giving 64 characters. A negative byte
        // formats as its unsigned value, so -1 prints ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
