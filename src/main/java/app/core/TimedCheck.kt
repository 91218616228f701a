package app.core

import androidx.appcompat.app.AlertDialog
import com.ab.main.ui.dialog.loading.LoadingDialog as LoadTracker
import java.util.concurrent.atomic.AtomicLong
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

/** The dialog's show time (its private startShowTime). */
private val LoadTracker.timestamp: AtomicLong
    get() = LoadTracker::class.java.getDeclaredField("startShowTime").apply { isAccessible = true }.get(this) as AtomicLong

/** Dismisses the dialog if it is still showing and drops it (its private loadingDialog). */
private fun TrackerUpdate(tracker: LoadTracker) {
    val field = LoadTracker::class.java.getDeclaredField("loadingDialog").apply { isAccessible = true }
    val dialog = field.get(tracker) as AlertDialog?
    if (dialog != null && dialog.isShowing) {
        dialog.dismiss()
    }
    field.set(tracker, null)
}
