/*
 * A suspend lambda object that only forwards its stored folder id and name to
 * ExportFragmentViewModel.openFolder. That call extends the open path and sets currentFolderId,
 * and the view model's combined flow then reloads the listing.
 */
package app.core


import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body run in the export view model's scope when the user taps a folder (or jumps to
 * one): folder folderId (named folderName) becomes the open folder.
 */
class ExportFolderSaver(
    @JvmField val viewModel: ExportFragmentViewModel,
    @JvmField val folderId: Long,
    @JvmField val folderName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // openFolder always appends to pathState, but setting the same id as the current one does
        // not make the StateFlow emit, so no reload follows in that case.
        viewModel.openFolder(folderId, folderName)
    }
}
