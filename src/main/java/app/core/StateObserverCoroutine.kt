package app.core

 class StateObserverCoroutine(private val viewModel: ExportFragment) {
    suspend fun run(){
        val host = viewModel
        (host.settingsViewModel.value as Controller)
            .events
            .collect(
                DispatchTask2(host, 6)
            )
    }

}
