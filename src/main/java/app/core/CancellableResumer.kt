/*
 * Job completion handler that cancels a pending result, coordinating with a reusable
 * continuation's shared state through compare-and-set retries.
 */
package app.core

import app.core.PendingResult as ReusableContinuation
import app.core.ReuseMarkers as ReusableMarkers
import app.core.SuspendState as DispatchContinuation

/**
 * Cancels the attached continuation when the parent job completes.
 * A reusable continuation that is currently claimed postpones the cancellation instead.
 */
class CancellableResumer(
    val cancellable: ReusableContinuation,
) : JobCompletionNode() {

    override fun invoke(cause: Throwable?) {
        val throwable = cancellable.cancellationCause(job)
        if (cancellable.isReusable()) {
            val dispatched = cancellable.continuation as DispatchContinuation
            while (true) {
                val state = DispatchContinuation.state.get(dispatched)
                // A claimed slot takes the throwable and cancel is skipped; if the swap loses a
                // race, the loop re-reads the state.
                if (state == ReusableMarkers.CLAIMED) {
                    if (DispatchContinuation.state.compareAndSet(dispatched, ReusableMarkers.CLAIMED, throwable)) return
                    continue
                }
                // A throwable that is already stored means the cancellation is recorded, so
                // nothing more happens.
                if (state is Throwable) {
                    return
                }
                // Any other state is cleared to null before cancelling; a failed swap retries.
                if (DispatchContinuation.state.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }

        cancellable.cancel()

        if (!cancellable.isReusable()) {
            cancellable.detachChild()
        }
    }
}
