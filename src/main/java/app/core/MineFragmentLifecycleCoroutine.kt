package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation

/** Refreshes the Mine tab on each user session change while it runs (see FlowCollectJob). */
class MineFragmentLifecycleCoroutine(private val fragment: MineFragment, continuation: Continuation<*>?) {
    /**
     * Each call builds a fresh FlowCollectJob, so every restart collects from scratch.
     */
    suspend fun run() = FlowCollectJob(fragment).run()
}

/** Runs the job each time the owner is started, cancelling it when the owner stops. */
suspend fun runWithLifecycle(owner: LifecycleOwner, job: MineFragmentLifecycleCoroutine) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { job.run() }
