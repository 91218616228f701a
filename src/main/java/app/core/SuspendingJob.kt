/*
 * Emits each selectedFilesState value through a new DispatchTask(4, self).
 */
package app.core

private suspend fun SuspendingJob(self: ExportFragment) {
    self.exportViewModel.selectedFilesState.collect { result ->
        DispatchTask(4, self).emit(result)
    }
}
