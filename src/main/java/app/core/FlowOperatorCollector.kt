/*
 * Implements three flow operators in one collector, selecting one by the kind each constructor
 * sets. The owner, state and target fields hold different objects for each kind, and emit casts
 * them back. Any state kept between emissions lives in the holder or flag objects passed in.
 */
package app.core

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowOperatorCollector : FlowCollector<Any?> {
    val kind: Int
    val owner: Any?
    val state: Any?
    val target: Any?

    // Forwards a value only when its key differs from the previously forwarded key.
    constructor(wrapper: FlowCollectWrapper, holder: ContinuationImpl3, collector: FlowCollector<Any?>) {
        kind = 0
        owner = wrapper
        state = holder
        target = collector
    }

    // Drops values while the predicate holds, then forwards everything.
    constructor(flag: StartFlag, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 1
        owner = flag
        target = collector
        state = predicate
    }

    // Forwards values inside the given context.
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 2
        owner = context
        // Counts the ThreadContextElement entries in the context; for example, a context holding a
        // dispatcher and one such element gives 1.
        state = context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
        val forward: suspend (Any?) -> Unit = { collector.emit(it) }
        target = forward
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val wrapper = owner as FlowCollectWrapper
                val key = wrapper.dispatcher.invoke(value)
                val holder = state as ContinuationImpl3
                val previousKey = holder.value
                // NullMarker means nothing has been forwarded yet, so the first value always
                // passes. After that, wrapper.context compares the previous and new keys, and a
                // true result drops the value.
                if (previousKey === NullMarker.INSTANCE || !(wrapper.context.invoke(previousKey, key) as Boolean)) {
                    holder.value = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            1 -> {
                val flag = owner as StartFlag
                // Once the flag is set, the predicate is never evaluated again.
                if (flag.value) {
                    (target as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = state as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    // The flag is set before forwarding, so every later value takes the fast path
                    // above.
                    flag.value = true
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                // Each value is forwarded inside the stored context; this branch serves kind 2.
                withContext(owner as CoroutineContext) {
                    (target as suspend (Any?) -> Unit)(value)
                }
            }
        }
    }
}
