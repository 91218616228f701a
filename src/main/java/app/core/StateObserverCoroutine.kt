/*
 * Collects the settings controller's events as a flow and dispatches each one through a task bound
 * to the export fragment.
 */
package app.core

import androidx.lifecycle.asFlow
import app.core.DispatchTask as DispatchTask2

 class StateObserverCoroutine(private val viewModel: ExportFragment) {
    suspend fun run(){
        val host = viewModel
        (host.`settingsViewModel$delegate`.value as Controller)
            .events.asFlow()
            .collect(
                DispatchTask2(host, 6)
            )
    }

}
