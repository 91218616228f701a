/*
 * Implements MutableMap over versioned state records. Every read goes through
 * TaskRegistry.readable to the current StateRecord and answers from its immutable state. Every
 * write runs in update, which takes a slot from TaskRegistry, gets a writable record and applies
 * the change to a copy under NodeUtils.LOCK. The copy is installed, with a version bump, only when
 * it differs, and the slot is released even when the change throws.
 */
package app.core

/**
 * A map whose contents are one immutable [StateMapState] held in a [StateRecord]: every write
 * stores a changed copy as the new state and bumps the record's version (records are read and
 * written in place, see [TaskRegistry]). Its entries, keys and values are [StateMapView]s.
 */
class StateMapStore : MutableMap<Any?, Any?> {
    /**
     * The first record starts with an empty state at version 0, and later records are reached only
     * through TaskRegistry starting from it.
     */
    @JvmField
    val firstRecord = StateRecord(StateMapState(emptyMap()), 0)

    /** The record to read the current state from. */
    val readableRecord: StateRecord
        get() = TaskRegistry.readable(firstRecord) as StateRecord

    /**
     * Each read resolves the record anew, so two calls can see different states if a write lands
     * between them.
     */
    override val size: Int
        get() = readableRecord.state.size

    override fun isEmpty(): Boolean = readableRecord.state.isEmpty()

    override fun containsKey(key: Any?): Boolean = readableRecord.state.containsKey(key)

    override fun containsValue(value: Any?): Boolean = readableRecord.state.containsValue(value)

    override fun get(key: Any?): Any? = readableRecord.state[key]

    /**
     * The views hold the store itself rather than a state, and the getters pass kind 0, 1 or 2 for
     * entries, keys or values.
     */
    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = StateMapView(this, 0) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    override val keys: MutableSet<Any?>
        get() = StateMapView(this, 1)

    override val values: MutableCollection<Any?>
        get() = StateMapView(this, 2)

    /**
     * Each write returns what the same call returns on the copy, so put gives the old value and
     * remove gives the removed one, as a plain map would.
     */
    override fun put(key: Any?, value: Any?): Any? = update { it.put(key, value) }

    override fun putAll(from: Map<out Any?, Any?>) = update { it.putAll(from) }

    override fun remove(key: Any?): Any? = update { it.remove(key) }

    override fun clear() = update { it.clear() }

    /** Applies change to a copy of the current state; a copy that differs becomes the new state. */
    private inline fun <R> update(change: (MutableMap<Any?, Any?>) -> R): R {
        // The slot is taken under TaskRegistry.LOCK and handed back in the finally block, so a
        // change that throws still releases it.
        val slot = synchronized(TaskRegistry.LOCK) { TaskRegistry.newSlot() }
        try {
            val record = TaskRegistry.writableRecord(firstRecord, this, slot) as StateRecord
            // Copying, changing and comparing all happen under NodeUtils.LOCK, so two writers
            // cannot both start from the same state and lose one change.
            synchronized(NodeUtils.LOCK) {
                val next = record.state.createCacheMap()
                val result = change(next)
                val nextState = next.snapshot()
                // If the change leaves the contents as they were, snapshot returns the record's
                // own state and nothing is written. For example, putting a key's current value
                // leaves the version at 3, while a real change moves it to 4.
                if (nextState != record.state) {
                    record.state = nextState
                    record.version += 1
                }
                return result
            }
        } finally {
            TaskRegistry.release(slot, this)
        }
    }
}
