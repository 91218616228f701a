/*
 * Presents the entries, keys or values of a StateMapStore as one mutable set, chosen by kind.
 * Lookups and single removals are passed straight to the map, and any add throws. Removing by
 * value in bulk, and every retainAll, go through removeWhere. It copies the current state, drops
 * the matching entries and commits the copy only if the record's version has not changed since it
 * was read; otherwise it retries. Iteration walks the readable record's state entries through
 * SnapshotMapIterator.
 */
package app.core

/**
 * 状态 Map 的集合视图：kind 为 0 时是条目，为 1 时是键，其余是值。
 */
internal class StateMapView(
    private val map: StateMapStore,
    private val kind: Int
) : MutableSet<Any?> {
    /**
     * For all three kinds the size is the map's size, since each key has one entry and one value.
     */
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun contains(element: Any?): Boolean {
        return when (kind) {
            0 -> element is MutableMap.MutableEntry<*, *> && map[element.key] == element.value
            1 -> element in map
            else -> map.containsValue(element)
        }
    }

    override fun containsAll(elements: Collection<Any?>): Boolean = elements.all(::contains)

    override fun add(element: Any?): Boolean {
        return when (kind) {
            0 -> {
                throw UnsupportedOperationException()
            }
            1 -> {
                throw UnsupportedOperationException()
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: Any?): Boolean {
        return when (kind) {
            // An entry is removed by its key alone; its value is not compared.
            0 -> element is MutableMap.MutableEntry<*, *> && map.remove(element.key) != null
            1 -> map.remove(element) != null
            else -> {
                // Only the first entry found with an equal value is removed, and other keys
                // holding the same value stay.
                val entry = map.entries.firstOrNull { it.value == element } ?: return false
                map.remove(entry.key)
                true
            }
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        return when (kind) {
            // Each element is cast to Map.Entry, so any other element throws ClassCastException;
            // the fold stays true once any key has been removed.
            0 -> elements.fold(false) { changed, element ->
                map.remove((element as Map.Entry<*, *>).key) != null || changed
            }
            1 -> elements.fold(false) { changed, element -> remove(element) || changed }
            else -> {
                // Unlike remove, this drops every entry whose value is among the given values.
                val target = elements.toSet()
                removeWhere { it.value in target }
            }
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        return when (kind) {
            0 -> {
                // If the same key appears more than once in elements, associate keeps the last
                // value for it.
                val entries = elements.associate {
                    val element = it as Map.Entry<*, *>
                    element.key to element.value
                }
                removeWhere { entry ->
                    val value = entries.containsKey(entry.key) && entries[entry.key] == entry.value
                    !value
                }
            }
            1 -> {
                val target = elements.toSet()
                removeWhere { it.key !in target }
            }
            else -> {
                val target = elements.toSet()
                removeWhere { it.value !in target }
            }
        }
    }

    override fun clear() = map.clear()

    override fun iterator(): MutableIterator<Any?> =
        SnapshotMapIterator(map, map.readableRecord.state.entries.iterator(), kind)

    // 在当前快照状态上批量删除匹配条目；版本号被并发修改时重试
    private fun removeWhere(predicate: (Map.Entry<Any?, Any?>) -> Boolean): Boolean {
        var changed = false
        while (true) {
            var baseState: StateMapState<Any?, Any?>
            var baseVersion: Int
            // State and version are read together under the lock, so the version matches exactly
            // the state that is copied.
            synchronized(NodeUtils.LOCK) {
                val current = TaskRegistry.readable(map.firstRecord) as StateRecord
                baseState = current.state
                baseVersion = current.version
            }
            val next = baseState.createCacheMap()
            map.entries.forEach { entry ->
                if (predicate(entry)) {
                    changed = true
                    next.remove(entry.key)
                }
            }
            val nextState = next.snapshot()
            // If no entry matched, the copy equals the base state and nothing is written.
            if (nextState == baseState) return changed
            var result = false
            val slot = synchronized(TaskRegistry.LOCK) {
                TaskRegistry.newSlot().also { newSlot ->
                    val current = TaskRegistry.writableRecord(map.firstRecord, map, newSlot) as StateRecord
                    result = synchronized(NodeUtils.LOCK) {
                        // The new state is committed only if no other writer has raised the
                        // version since it was read; otherwise the loop copies again from the
                        // newer state.
                        if (current.version == baseVersion) {
                            current.state = nextState
                            current.version += 1
                            true
                        } else {
                            false
                        }
                    }
                }
            }
            // The slot is released whether the commit succeeded or not.
            TaskRegistry.release(slot, map)
            if (result) return changed
        }
    }
}
