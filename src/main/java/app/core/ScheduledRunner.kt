/*
 * Collects the selected-folder state and mirrors each emission into the owner's field, both count
 * labels and the export button's enabled state.
 */
package app.core

internal class AudioSource2(private val owner: AudioSource) {
    suspend fun load() {
        owner.exportViewModel.selectedFoldersState.collect { folders ->
            owner.selectedFolders = folders
            val count = folders.size
            owner.binding.selectedCountText.text = "$count 个场景"
            owner.binding.startExportButton.text = "开始导出 ($count)"
            owner.updateExportButtonState()
        }
    }
}
