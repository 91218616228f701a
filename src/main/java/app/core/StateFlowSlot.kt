/*
 * Gives each state-flow collector one slot whose state field moves between NONE, PENDING and a
 * waiting continuation. The field is volatile and paired with one shared field updater. Producers
 * and the collector can therefore swap the state atomically with compareAndSet, without a lock or
 * a wrapper object per slot.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Slot state: no new value for the collector. */
internal val NONE = Any()

/** Slot state: a new value is waiting for the collector. */
internal val PENDING = Any()

/** Stands for a null value inside a state flow, where null means "no expectation". */
internal val NULL = Any()

/**
 * One collector's slot of a [MutableStateFlowImpl]: [NONE], [PENDING], or the suspended
 * collector's continuation waiting for the next value.
 */
class StateFlowSlot {
    @Volatile
    @JvmField
    var state: Any? = NONE

    companion object {
        @JvmField
        val SLOT_STATE_UPDATER: AtomicReferenceFieldUpdater<StateFlowSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "state")
    }
}
