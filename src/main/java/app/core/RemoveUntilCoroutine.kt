/*
 * As a suspend function type, an instance can be passed straight to a coroutine builder. invoke
 * ignores its scope and hands folderId to navigateUpTo.
 */
package app.core


import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs in the export view model's scope when a breadcrumb (or the root, id 0) is tapped: the open folder path is
 * cut back until folderId is the current folder.
 */
class RemoveUntilCoroutine(
    @JvmField val viewModel: ExportFragmentViewModel,
    @JvmField val folderId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateUpTo(folderId)
    }
}
