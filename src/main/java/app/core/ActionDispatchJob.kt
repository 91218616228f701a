/*
 * Calls the stored dispatcher as a suspend function, passing the caller's scope and the stored
 * action.
 */
package app.core

import app.core.SuspendFunction as SyncAction
import kotlinx.coroutines.CoroutineScope

internal class ActionDispatchJob(
    private val dispatcher: PendingSyncContinuation,
    private val action: SyncAction
) {
    suspend fun run(value: CoroutineScope) {
        (dispatcher as suspend (CoroutineScope, SyncAction) -> Unit)(value, action)
    }
}
