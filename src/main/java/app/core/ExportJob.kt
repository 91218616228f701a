/*
 * Suspend body that deletes the given folders in one IO transaction and then ends selection on the
 * fragment's view model. Unlike ExportFragmentViewModel.deleteFolderRecursively, it keeps
 * sub-folders: their parent_id becomes 0, so they reappear at the root.
 */
package app.core


import kotlin.Unit
import com.ab.main.base.database.entity.ExportFolderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Deletes the selected export folders (launched from the export screen's delete action): each
 * folder row goes; its recordings and sub-folders move up to the root. Selection mode ends afterwards.
 */
class ExportJob(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val fragment: ExportFragment,
    @JvmField val folders: List<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Accepts entities, models or plain numbers and drops anything else, so a list with no
        // usable ids skips the database.
        val ids = folders.mapNotNull {
            when (it) {
                is ExportFolderEntity -> it.id
                is FolderModel -> it.id
                is Number -> it.toLong()
                else -> null
            }
        }
        if (ids.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                val database = AppDatabase.instance
                val db = database.openHelper.writableDatabase
                // One transaction covers all ids, so a failure rolls back every folder, not just
                // the failing one.
                db.beginTransaction()
                try {
                    for (id in ids) {
                        db.execSQL("UPDATE export_record SET folder_id = 0 WHERE folder_id = ?", arrayOf<Any>(id))
                        db.execSQL("UPDATE export_folder SET parent_id = 0 WHERE parent_id = ?", arrayOf<Any>(id))
                        db.execSQL("DELETE FROM export_folder WHERE id = ?", arrayOf<Any>(id))
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Prompts the tracker to notify its observers, which reloads the export list.
                database.invalidationTracker.refreshVersionsAsync()
            }
        }
        // Runs after withContext returns, back on the caller's dispatcher, and runs even when
        // nothing was deleted.
        fragment.getExportViewModel().setSelectionMode(false)
    }
}
