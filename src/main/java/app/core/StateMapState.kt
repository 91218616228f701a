/*
 * Wraps a map as read-only state and allows changes only on a LinkedHashMap copy. createCacheMap
 * hands that copy out as a Builder, and snapshot turns it back into a state.
 */
package app.core

/** An immutable map value of a [StateMapStore]; changes go through [createCacheMap]. */
class StateMapState<K, V>(private val map: Map<K, V>) : Map<K, V> by map {
    /** A mutable copy of this state. */
    fun createCacheMap(): Builder<K, V> = Builder(this, LinkedHashMap(map))

    /**
     * snapshot wraps a second copy, so edits made to the builder afterwards never reach the state
     * it returned. An unchanged copy yields the original state object itself.
     */
    class Builder<K, V>(
        private val base: StateMapState<K, V>,
        private val copy: LinkedHashMap<K, V>,
    ) : MutableMap<K, V> by copy {
        /** The copy as a new state, or the state it was made from when nothing changed. */
        fun snapshot(): StateMapState<K, V> = if (copy == base.map) base else StateMapState(LinkedHashMap(copy))
    }
}
