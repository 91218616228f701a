/*
 * Queries MediaStore audio and emits one CardItemModel list to the collector, or an empty list
 * when storage permission is missing. Each kept row carries its content URI and size, and the list
 * is sorted newest first.
 */
package app.core

import android.content.ContentUris
import android.provider.MediaStore
import com.ab.main.app.CxwkApplication
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

suspend fun AudioLibraryQuery(_installed_apps: FlowCollector<List<CardItemModel>>) {
    if (!StoragePermission.hasPermission()) {
        _installed_apps.emit(emptyList<CardItemModel>())
        return
    }
    val result = ArrayList<CardItemModel>()
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.SIZE
    )
    val sortOrder = "title_key"
    val cursor = CxwkApplication.instance!!
        .contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection, null, null, sortOrder
        )
    cursor?.use { c ->
        val idIdx = c.getColumnIndex(MediaStore.Audio.Media._ID)
        val nameIdx = c.getColumnIndex(MediaStore.Audio.Media.TITLE)
        val dataIdx = c.getColumnIndex(MediaStore.Audio.Media.DATA)
        val dateIdx = c.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
        val sizeIdx = c.getColumnIndex(MediaStore.Audio.Media.SIZE)

        while (c.moveToNext()) {
            // If the id or size column is absent, every row is skipped and the emitted list is
            // empty.
            if (idIdx < 0 || sizeIdx < 0) continue
            val byteSize = c.getLong(sizeIdx)
            // Entries of 50 bytes or less are dropped.
            if (byteSize <= 50) continue
            val uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                c.getLong(idIdx)
            ).toString()
            val path = if (dataIdx >= 0) c.getString(dataIdx) else null
            val readable = path != null && !StringUtils.isEmpty(path) &&
                    File(path).isFile && File(path).canRead()

            val model = CardItemModel().apply {
                title = if (nameIdx >= 0) c.getString(nameIdx) ?: "" else ""
                // Falls back to the content URI when the DATA path is absent, empty or not a
                // readable file.
                this.path = if (readable) path else uri
                this.uri = uri
                size = byteSize
                finalizeItem()
                // DATE_ADDED holds seconds, so it is scaled to milliseconds: 5 becomes 5000.
                dateAdded = (if (dateIdx >= 0) c.getLong(dateIdx) else 0L) * 1000
            }
            result.add(model)
        }
    }
    // Sorts by dateAdded, largest first, replacing the title_key order the query returned.
    result.sortWith { o1, o2 -> o2.dateAdded.compareTo(o1.dateAdded) }
    _installed_apps.emit(result)
}
