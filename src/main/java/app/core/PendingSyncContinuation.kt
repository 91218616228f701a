/*
 * Runs an endless coroutine loop over a PendingQueue in three steps. It waits until the queue has
 * work, runs one frame through scope.awaitFrame with a PendingFrameCallback, then moves every
 * queued group out of pendingGroups and pendingStates. `state` records where a resume picks up: 1
 * after the wait and 2 after the frame. Seven working collections are made once and shared with
 * each frame callback. The queue fields are read and changed only inside queue.lock. The companion
 * helpers empty those collections and drain queue.pending.
 */
package app.core

import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope

class PendingSyncContinuation(
    val queue: PendingQueue,
    completion: Continuation<Unit>,
) : Coroutine(3, completion), Function3<CoroutineScope, SuspendFunction, Continuation<Unit>, Any?> {
    /**
     * 0 means a fresh start, 1 means resume after waiting for work, and 2 means resume after a
     * frame.
     */
    var state = 0

    /**
     * The frame source passed to invoke; it must be set before the first invokeSuspend.
     */
    lateinit var scope: SuspendFunction

    /**
     * These collections are handed to every PendingFrameCallback; the same instances are reused on
     * each pass.
     */
    lateinit var pendingItems: MutableList<Any?>
    lateinit var staleItems: MutableList<Any?>
    lateinit var doneItems: MutableList<Any?>
    lateinit var pendingKeys: MutableSet<Any?>
    lateinit var doneKeys: MutableSet<Any?>
    lateinit var pendingCounts: TrackedSet
    lateinit var doneCounts: TrackedSet

    override fun invoke(p1: CoroutineScope, p2: SuspendFunction, p3: Continuation<Unit>): Any? {
        val cont = PendingSyncContinuation(queue, p3)
        cont.scope = p2
        // The loop below only leaves by suspending, so invoke reports suspended without looking at
        // the result.
        cont.invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var step: Int
        when (state) {
            0 -> {
                // Allocated only on the first entry; a resume at step 1 or 2 keeps the existing
                // objects.
                pendingItems = ArrayList()
                staleItems = ArrayList()
                doneItems = ArrayList()
                pendingKeys = LinkedHashSet()
                doneKeys = LinkedHashSet()
                pendingCounts = TrackedSet()
                doneCounts = TrackedSet()
                step = 0
            }
            1 -> step = 1
            2 -> step = 2
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val frameSource = scope

        // Runs forever: wait for work, process one frame, then move queued groups out.
        while (true) {
            when (step) {
                0 -> {
                    synchronized(queue.lock) {}
                    // Set before the coroutine can suspend, so resuming the waiter continues at
                    // step 1.
                    state = 1
                    val awaitResult: Any?
                    if (!queue.hasPendingWork()) {
                        // The waiter wraps this coroutine's intercepted continuation and is stored
                        // on the queue only when there is still no work.
                        val waiter = WorkContinuation(1, intercepted())
                        waiter.prepare()
                        // Re-check under the lock so that work queued meanwhile is not missed.
                        val toResume = synchronized(queue.lock) {
                            if (queue.hasPendingWork()) {
                                waiter
                            } else {
                                queue.workContinuation = waiter
                                null
                            }
                        }
                        // If work arrived between the two checks, the waiter is resumed at once
                        // instead of being parked.
                        toResume?.resume(Unit)
                        var waitResult = waiter.result()
                        // Any result that is not suspended counts as finished waiting.
                        if (waitResult !== suspended) waitResult = Unit
                        awaitResult = waitResult
                    } else {
                        awaitResult = Unit
                    }
                    if (awaitResult === suspended) return suspended
                    step = 1
                }
                1 -> {
                    // When shouldContinue is false, no frame runs and the loop goes back to
                    // waiting.
                    if (PendingQueue.shouldContinue(queue)) {
                        val callback = PendingFrameCallback(
                            queue,
                            pendingCounts,
                            doneCounts,
                            pendingItems,
                            staleItems,
                            pendingKeys,
                            doneItems,
                            doneKeys,
                        )
                        // Set before awaiting, so the resume continues with moving the groups.
                        state = 2
                        val frameResult = frameSource.awaitFrame(callback, this)
                        if (frameResult === suspended) return suspended
                        step = 2
                    } else {
                        step = 0
                    }
                }
                else -> {
                    val moved = synchronized(queue.lock) {
                        if (!queue.pendingGroups.isEmpty()) {
                            // For example, groups of sizes 2 and 1 flatten into 3 entries in map
                            // iteration order, and each is paired with its pendingStates value, or
                            // null when it has none.
                            val flattened = ArrayList<Any?>()
                            for (group in queue.pendingGroups.values) {
                                flattened.addAll(group)
                            }
                            // Both maps are copied and cleared during one hold of the lock.
                            queue.pendingGroups.clear()
                            val pairs = ArrayList<EntryPair>(flattened.size)
                            for (idx in 0 until flattened.size) {
                                val entry = flattened[idx] as QueueEntry
                                val entryState = queue.pendingStates[entry]
                                pairs.add(EntryPair(entry, entryState))
                            }
                            queue.pendingStates.clear()
                            pairs
                        } else {
                            // With no groups, the lock is released without touching either map.
                            emptyList<EntryPair>()
                        }
                    }
                    for (idx in 0 until moved.size) {
                        val pair = moved[idx]
                        val entry = pair.first as QueueEntry
                        val entryState = pair.second as EntryState?
                    }
                    // After each move, the loop returns to waiting for work.
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Empties all collections used by one processing pass.
         */
        @JvmStatic
        fun clearAll(
            pending: MutableList<Any?>,
            done: MutableList<Any?>,
            stale: MutableList<Any?>,
            pendingKeys: MutableSet<Any?>,
            doneKeys: MutableSet<Any?>,
            pendingCounts: TrackedSet,
            doneCounts: TrackedSet,
        ) {
            pending.clear()
            done.clear()
            stale.clear()
            pendingKeys.clear()
            doneKeys.clear()
            pendingCounts.clear()
            doneCounts.clear()
        }

        /**
         * Replaces the contents of [items] with the queue's pending entries and empties the queue.
         */
        @JvmStatic
        fun drainPending(items: MutableList<Any?>, queue: PendingQueue) {
            items.clear()
            synchronized(queue.lock) {
                // Each element is cast to QueueEntry, so any other element throws before
                // queue.pending is cleared.
                for (idx in 0 until queue.pending.size) {
                    items.add(queue.pending[idx] as QueueEntry)
                }
                queue.pending.clear()
            }
        }
    }
}
