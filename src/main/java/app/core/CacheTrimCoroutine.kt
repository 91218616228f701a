/*
 * Deletes the selected folders and then leaves selection mode on the main thread. Selected folders
 * that lie under another selected folder are not deleted on their own.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheTrimCoroutine(
    private val cacheOwner: ExportFragmentViewModel,
) : SuspendProvider {
    override suspend fun run() {
        val ids = cacheOwner.selectedFoldersState.value.values.map { it.id }.toSet()
        // Each id is checked against the set of all other ids
        val cacheFolders =
            ids.filter { folderId ->
                val otherIds = ids - folderId
                !cacheOwner.isDescendantOfAny(folderId, otherIds)
            }
        // Example: with A selected and B nested under A, only A is deleted.
        for (folderId in cacheFolders) {
            cacheOwner.deleteFolderRecursively(folderId)
        }
        // Selection mode is cleared only after every delete has returned.
        withContext(Dispatchers.Main) {
            cacheOwner.setSelectionMode(false)
        }
    }
}
