/*
 * Suspend block that, when run, moves the export list view model up one folder level by calling
 * navigateUp; it does not use the coroutine scope it receives.
 */
package app.core


import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Back in the export list while inside a folder: shows the parent folder (run in the view model's scope). */
class ExportRootAction(
    @JvmField val viewModel: ExportFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateUp()
    }
}
