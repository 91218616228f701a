/*
 * Suspends the calling coroutine for delayMs milliseconds without blocking a thread.
 */
package app.core

import kotlinx.coroutines.delay

private suspend fun DelayCheck(delayMs: Long) {
    delay(delayMs)
}
