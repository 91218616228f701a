package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun TimedCheck(delayMs: Long, tracker: LoadTracker) {
    // Waits 200 ms beyond the requested delay, then skips the update if the tracker changed within
    // the last 500 ms.
    delay(delayMs + 200)
    if (System.currentTimeMillis() - tracker.timestamp.get() < 500L) return
    withContext(AppScopes.holder) {
        TrackerUpdate(tracker)
    }
}
