package app.core


import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body run in the export view model's scope when the user picks a target folder:
 * moves the selected items into folder folderId (named folderName).
 */
class ExportFolderSaver(
    @JvmField val viewModel: ExportFragmentViewModel,
    @JvmField val folderId: Long,
    @JvmField val folderName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.moveSelectedToFolder(folderId, folderName)
    }
}
