/*
 * Calls the fragment's updateForState for each UserSession.stateFlow value.
 */
package app.core

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

class FlowCollectJob(private val holder: MineFragment) {
    /**
     * Suspends until the collecting coroutine is cancelled.
     */
    suspend fun run() {
        UserSession.stateFlow
            .asLiveData()
            .asFlow()
            .collect { holder.updateForState() }
    }
}
