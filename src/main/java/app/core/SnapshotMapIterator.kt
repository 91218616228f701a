/*
 * Wraps an entry iterator of map and remembers the last entry returned, so remove and
 * Entry.setValue write back to map itself.
 */
package app.core

/**
 * Iterates one state of a [StateMapStore]: entries (kind 0, whose setValue writes through to the
 * map), keys (1) or values (any other kind). remove() removes the current key from the map.
 */
class SnapshotMapIterator(
    private val map: StateMapStore,
    private val iterator: Iterator<Map.Entry<Any?, Any?>>,
    private val kind: Int,
) : MutableIterator<Any?> {
    private var current: Map.Entry<Any?, Any?>? = null

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? {
        val entry = iterator.next()
        current = entry
        return when (kind) {
            0 -> Entry(entry.key, entry.value)
            1 -> entry.key
            else -> entry.value
        }
    }

    override fun remove() {
        // Calling remove before next, or twice in a row, throws IllegalStateException, since
        // current is null then.
        val entry = current ?: throw IllegalStateException()
        map.remove(entry.key)
        current = null
    }

    private inner class Entry(override val key: Any?, private var held: Any?) : MutableMap.MutableEntry<Any?, Any?> {
        override val value: Any?
            get() = held

        override fun setValue(newValue: Any?): Any? {
            val old = held
            // Writes to map first, then to held, so value matches the map; returns the value from
            // before the write.
            map[key] = newValue
            held = newValue
            return old
        }
    }
}
