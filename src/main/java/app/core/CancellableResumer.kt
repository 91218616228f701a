package app.core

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
            val dispatched = cancellable.delegate as DispatchContinuation<*>
            while (true) {
                val state = DispatchContinuation.stateUpdater.get(dispatched)
                if (state == ReusableMarkers.CLAIMED) {
                    // Storing the cause in place of CLAIMED hands cancellation to the claimer;
                    // returning skips cancel and detach.
                    if (DispatchContinuation.stateUpdater.compareAndSet(dispatched, ReusableMarkers.CLAIMED, throwable)) return
                    continue
                }
                // A cause is already stored, so this cancellation is dropped.
                if (state is Throwable) {
                    return
                }
                // Any other state is cleared before cancelling; a lost CAS retries.
                if (DispatchContinuation.stateUpdater.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }

        cancellable.cancel(throwable)

        if (!cancellable.isReusable()) {
            cancellable.detachChild()
        }
    }
}
