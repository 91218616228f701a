/*
 * Loads the child folders of the current folder on IO, then shows a "move to folder" list dialog
 * with root as the first entry. Picks are handled by FolderPickListener, which gets the parallel
 * id array and the loaded folders.
 */
package app.core

import android.app.AlertDialog
import app.core.StringIds.str_move_to_folder
import app.core.StringIds.str_root
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.entity.ExportFolderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询当前目录下的子文件夹，弹出“移动到文件夹”选择对话框，首项为根目录。
 */
class FolderPickerJob(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val fragment: ExportFragment,
    private val folders: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val parentId = fragment.exportViewModel.currentFolderId.value
        val sub = withContext(Dispatchers.IO) {
            fragment.loadChildFolders(parentId)
        }
        // The options and ids arrays are parallel: index 0 is root with id 0L, and index i+1 is
        // sub[i]. For example, subfolders A and B give [root, A, B] and [0, idA, idB].
        val options = arrayOf(AppContextHolder.get().getString(str_root)) + Array(sub.size) { sub[it].name }
        val ids = arrayOf(0L) + Array(sub.size) { sub[it].id }
        val listener = FolderPickListener(fragment, folders, ids, sub)
        // The context and activity are checked after the IO load, because the fragment may have
        // detached while it ran.
        val ctx = fragment.context ?: return
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(ctx).setTitle(AppContextHolder.get().getString(str_move_to_folder))
            .setItems(options, listener).show()
    }
}
