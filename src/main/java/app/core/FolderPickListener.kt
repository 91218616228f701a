/*
 * Turns a picker tap into a background move of the selected files to the chosen folder id.
 */
package app.core


import kotlin.Unit
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** "Move to folder" picker choice: index 0 is the root, index i the folder ids[i]; the selected files move there off the main thread. */
class FolderPickListener(
    private val fragment: ExportFragment,
    private val selection: List<*>,
    private val ids: Array<Long>,
    private val folders: List<*>,
) : DialogInterface.OnClickListener, (DialogInterface, Int) -> Unit {
    override fun onClick(dialog: DialogInterface, which: Int) = invoke(dialog, which)

    override fun invoke(dialog: DialogInterface, index: Int) {
        dialog.dismiss()
        // The dialog closes first, so an empty selection or an index outside ids simply dismisses
        // it.
        if (selection.isEmpty() || index !in ids.indices) return
        val vm = fragment.exportViewModel
        // The name comes from folders[index - 1]. Index 0 finds nothing and passes an empty name;
        // index 2 passes the name of folders[1].
        vm.viewModelScope.launch(Dispatchers.IO) { vm.moveSelectedToFolder(ids[index], (folders.getOrNull(index - 1) as? com.ab.main.base.database.entity.ExportFolderEntity)?.name ?: "") }
    }
}
