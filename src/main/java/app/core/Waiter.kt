/*
 * Suspends until the store's pending flow emits its first null. If none arrives within timeout,
 * the wait ends quietly without an exception.
 */
package app.core

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for a Store to be reached (TimedWaitJob): the store is reached once a reset has cleared its pending value.
 */
class Waiter {
    /** Suspends until target's pending value is cleared, or at most timeout milliseconds. */
    suspend fun awaitTarget(target: Store, timeout: Long) {
        withTimeoutOrNull(timeout) { target.pending.first { it == null } }
    }
}
