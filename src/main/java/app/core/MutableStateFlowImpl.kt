/*
 * A state flow holding one current value, with null stored as the NULL marker. Writers change the
 * state under a lock and then wake collectors through their slots. Each collector loops: it reads
 * the state, emits it if changed, then suspends in its slot until woken. An odd sequence marks a
 * notify pass in progress, so concurrent updates join it instead of starting their own.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

class MutableStateFlowImpl(
    initialState: Any?
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, FusibleFlow<Any?>, CancellableFlow<Any?> {

    /**
     * Stored values are never null, which lets updateState read a null expectation as "no
     * expectation" and lets collect read null as "nothing emitted yet".
     */
    @Volatile
    private var _state: Any? = initialState ?: NULL

    /**
     * Even means idle, odd means notifying. For example, 4 becomes 5 when a pass starts; an update
     * during it makes 7; the pass sees 7 ≠ 5, notifies again, then ends at 8.
     */
    @JvmField
    var sequence = 0

    /**
     * Counts running collectors; raised on entering collect and lowered in its finally block.
     */
    private val subscribers = MutableStateFlow(0)

    override val subscriptionCount: StateFlow<Int> get() = subscribers

    override val replayCache: List<Any?> get() = listOf(value)

    override var value: Any?
        get() {
            val state = STATE_UPDATER.get(this)
            return if (state === NULL) null else state
        }
        /**
         * 直接设置值
         */
        set(value) {
            updateState(null, value ?: NULL)
        }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    /**
     * Always true, since an update with no expected state never fails and never suspends.
     */
    override fun tryEmit(value: Any?): Boolean {
        updateState(null, value ?: NULL)
        return true
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: Int
    ): FusibleFlow<Any?> {
        // No buffering operator exists here, so every combination keeps this flow as it is.
        return this
    }

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        subscribers.update { it + 1 }
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = STATE_UPDATER.get(this)
                // Checked each round so a cancelled collector stops even if emit itself never
                // checks.
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // oldState is null only before the first emit, so the first value is always
                // delivered and equal values after it are skipped.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // 没有待处理的新值时挂起，直到 updateState 唤醒
                if (StateFlowSlot.SLOT_STATE_UPDATER.getAndSet(slot, NONE) !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        while (true) {
                            // The continuation is parked only while the slot is still NONE; if an
                            // updater set PENDING meanwhile, resuming at once keeps that wake-up
                            // from being lost.
                            if (StateFlowSlot.SLOT_STATE_UPDATER.compareAndSet(slot, NONE, cont)) {
                                break
                            }
                            if (StateFlowSlot.SLOT_STATE_UPDATER.get(slot) !== NONE) {
                                cont.resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs on cancellation too, so the slot and the count are both released.
            freeSlot(slot)
            subscribers.update { it - 1 }
        }
    }

    override fun createSlot(): StateFlowSlot {
        return StateFlowSlot()
    }

    override fun createSlotArray(): Array<StateFlowSlot?> {
        return arrayOfNulls(2)
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    /**
     * 原子设置值
     */
    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        // A null expect is mapped to NULL so it is compared as a real value.
        return updateState(expect ?: NULL, update ?: NULL)
    }

    /**
     * A null expectedState sets unconditionally; the result is false only when the expected state
     * does not match.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val curState = STATE_UPDATER.get(this)
            if (expectedState != null && curState != expectedState) {
                return false // 没有正确预期状态
            }
            // An equal value changes nothing and wakes no collector.
            if (curState == newState) {
                return true // 无变化
            }
            STATE_UPDATER.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 != 0) {
                // 已有更新正在通知收集者，由它继续处理
                sequence = curSequence + 2
                return true
            }
            curSequence += 1
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            // 通知各收集者槽位有新值
            val slotsSnapshot = curSlots
            if (slotsSnapshot != null) {
                for (slot in slotsSnapshot) {
                    if (slot == null) {
                        continue
                    }
                    while (true) {
                        // A null slot state is skipped, as is PENDING, which already holds a
                        // wake-up.
                        val state = StateFlowSlot.SLOT_STATE_UPDATER.get(slot) ?: break
                        if (state === PENDING) {
                            break
                        }
                        // NONE turns into PENDING so the collector skips its next suspension; a
                        // parked continuation is cleared to NONE and then resumed. Both retry
                        // because the collector may change the slot concurrently.
                        if (state === NONE) {
                            if (StateFlowSlot.SLOT_STATE_UPDATER.compareAndSet(slot, state, PENDING)) {
                                break
                            }
                        } else {
                            if (StateFlowSlot.SLOT_STATE_UPDATER.compareAndSet(slot, state, NONE)) {
                                @Suppress("UNCHECKED_CAST")
                                (state as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            // If no update came during the pass, sequence becomes even and the pass ends;
            // otherwise slots are re-read, since collectors may have joined, and the pass repeats.
            synchronized(this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    companion object {
        /**
         * Updates the volatile _state field by name, so that string must match the field.
         */
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            MutableStateFlowImpl::class.java,
            Any::class.java,
            "_state"
        )
    }
}
