/*
 * Watches the view model's current folder id and maps each id through a producer flow on the IO
 * dispatcher. It then derives a session from each result and hands every session to a handler
 * bound to the view model.
 */
package app.core

 class SessionStartCoroutine(
    private val manager: ExportFragmentViewModel
) {
    suspend fun run() {
        val viewModel = manager
        val folderIdFlow = viewModel.currentFolderId

        val producer = ProducerFunction(null, viewModel, 1)
        val sharing = SharingDefaults.defaultSharing
        val latestFlow = TransformingChannelFlow(producer, folderIdFlow, IoDispatcher.dispatcher, -2, 1)
        val sessionFlow = TransformedFlow(latestFlow, SessionGetter(viewModel, null), 0)
        sessionFlow.collect(DeviceMigrateHandler(2, viewModel))
    }
}
