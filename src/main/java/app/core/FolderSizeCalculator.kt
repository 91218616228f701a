/*
 * Counts a folder tree's contents by querying the folder DAO and the export-record DAO at each
 * level.
 */
package app.core

import com.ab.main.base.database.entity.ExportFolderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Counts the sub-folders and export records below a folder, descending into every sub-folder.
private suspend fun calculateFolderSize(repository: AudioSource, parentId: Long): Int {
    val folders = DatabaseManager.INSTANCE.getDatabase()
        .exportFolderDao()
        .getFolderById(parentId) as List<ExportFolderEntity>
    // first() takes the flow's current record list for this folder.
    val records = (DownloadScope.exportRecordDao().observeRecordById(parentId).first() as List<*>).size

    // For example, two empty sub-folders plus three records give 0 + 0 + 2 + 3 = 5.
    return folders.sumOf {
        withContext(Dispatchers.IO) { calculateFolderSize(repository, it.id) }
    } + folders.size + records
}
