package app.core


import kotlin.Unit
import android.content.DialogInterface

/** "Move to folder" picker choice: index 0 is the root, index i the folder ids[i]; the move runs through ActionCallback 12. */
class FolderPickListener(
    private val fragment: ExportFragment,
    private val selection: List<*>,
    private val ids: Array<Long>,
    private val folders: List<*>,
) : DialogInterface.OnClickListener, (DialogInterface, Int) -> Unit {
    override fun onClick(dialog: DialogInterface, which: Int) = invoke(dialog, which)

    override fun invoke(dialog: DialogInterface, index: Int) {
        dialog.dismiss()
        if (selection.isEmpty() || index !in ids.indices) return
        ActionCallback(fragment, 12, folders).invoke(ids[index])
    }
}
