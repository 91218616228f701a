package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Counts the sub-folders and export records below a folder, descending into every sub-folder.
private suspend fun calculateFolderSize(repository: AudioSource, parentId: Long): Int {
    val folders = DatabaseManager.getDatabase()
        .exportFolderDao()
        .getChildFolders(parentId)
    val records = DownloadScope.exportRecordDao().countByParent(parentId)

    // Each child's total is computed recursively and then adds the child itself, so parentId
    // itself is never counted.
    return folders.sumOf {
        withContext(Dispatchers.IO) { calculateFolderSize(repository, it.id) }
    } + folders.size + records
}
