package app.core


import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Shows each list state of the exported-files view model in the fragment's list, for as long as it runs. */
class ListUpdateCoroutine(
    private val fragment: ExportFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        (fragment.exportViewModel.listUiState as Flow<*>).collect { state ->
            val adapter = fragment.`adapter$delegate`.value as ExportListAdapter
            adapter.items.clear()
            (state as ListUiState).items.forEach { adapter.items.add(it as ListItem) }
            adapter.notifyDataSetChanged()
            ExportFragment.updateToolbarState(fragment)
        }
    }
}
