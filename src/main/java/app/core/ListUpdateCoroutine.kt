/*
 * Runs inside coroutineScope and starts six child collectors. invoke suspends until all of them
 * finish, and cancelling it stops them all. Each child reacts to one view model flow by touching
 * the adapter and the fragment's binding. updateToolbarState runs after list, file-selection and
 * selection-type changes. updateBreadcrumb and updateBackHandler run after selection-mode and path
 * changes.
 */
package app.core


import android.view.View
import kotlin.Unit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Shows the exported-files view model in the fragment for as long as it runs: each list state in the list (the
 * empty view when there are no rows), selection mode as the edit title bar, and each selection in the toolbar,
 * the select-all button, the back handler and the rows, and each open path as the breadcrumb.
 */
class ListUpdateCoroutine(
    private val fragment: ExportFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = coroutineScope {
        val viewModel = fragment.exportViewModel
        val adapter = fragment.`adapter$delegate`.value as ExportListAdapter
        // The view model is set before any collector starts, so the adapter already holds it when
        // the first list state arrives.
        adapter.viewModel = viewModel
        launch {
            (viewModel.listUiState as Flow<*>).collect { state ->
                adapter.items.clear()
                (state as ListUiState).items.forEach { adapter.items.add(it as ListItem) }
                // The whole list was just replaced rather than edited, so every row is redrawn.
                adapter.notifyDataSetChanged()
                // Checked after the refill: a state with no rows shows the empty view, and any row
                // hides it.
                fragment.binding.emptyRL.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
                ExportFragment.updateToolbarState(fragment)
            }
        }
        launch {
            viewModel.isSelectingState.collect { selecting ->
                fragment.binding.exportTitleEditLl.visibility = if (selecting) View.VISIBLE else View.GONE
                fragment.binding.exportTitleNormalLl.visibility = if (selecting) View.GONE else View.VISIBLE
                // Uses pathState's current value, so the breadcrumb is redrawn on a mode change
                // even when the path has not changed.
                ExportFragment.updateBreadcrumb(fragment, viewModel.pathState.value)
                fragment.updateBackHandler()
                adapter.notifyDataSetChanged()
            }
        }
        launch {
            // A change in folder selection only rebinds every row; it leaves the toolbar and
            // breadcrumb alone.
            viewModel.selectedFoldersState.collect { adapter.notifyDataSetChanged() }
        }
        launch {
            viewModel.pathState.collect { path ->
                ExportFragment.updateBreadcrumb(fragment, path)
                fragment.updateBackHandler()
            }
        }
        launch {
            viewModel.selectedFilesState.collect { selected ->
                val files = adapter.items.count { it is FileListItem }
                // Select-all is on only when there is at least one file and all files are
                // selected. 3 files with 3 selected give true, 3 with 2 give false, and 0 with 0
                // give false.
                fragment.updateSelectAllButton(files > 0 && selected.size == files)
                ExportFragment.updateToolbarState(fragment)
                adapter.notifyDataSetChanged()
            }
        }
        launch {
            viewModel.selectionTypeState.collect { ExportFragment.updateToolbarState(fragment) }
        }
        // Reached only after all six children complete, because coroutineScope waits for its
        // children.
        Unit
    }
}
