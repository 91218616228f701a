package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SuspendRouter(
    val delegate: Any?,
    val mode: Int,
    val context: Any?,
) : FlowCollector<Any?> {
    // mode 3：收到首个正数时标记 flag 并发出 START
    constructor(flag: StartFlag, collector: FlowCollector<Any?>) : this(collector, 3, flag)

    /**
     * One collector that switches on mode: 0 forwards values and records any failure, 1 stops at
     * the first value the predicate accepts, 2 routes timer events, and any other mode runs
     * startOnce.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            2 -> {
                val scope = context as CoroutineScope
                val dispatcher = delegate as EventDispatcher

                val event = value as TimersEvent?
                if (event is ConnectEvent) {
                    dispatcher.handleConnect(event, scope)
                } else if (event is ValueEvent) {
                    dispatcher.handleResult(event.value)
                } else if (event is FailureEvent) {
                    dispatcher.handleResult(event.error)
                } else {
                    val state = dispatcher.selection as SelectionState
                    val items = state.items as ArrayList<Any?>

                    val shouldUpdate =
                        when (event) {
                            is PrimaryItemEvent -> {
                                items.add(event)
                                true
                            }

                            is RemovedItemEvent -> {
                                items.remove(event.item)
                                true
                            }

                            is SecondaryItemEvent -> {
                                items.add(event)
                                true
                            }

                            is RemovedSecondaryEvent -> {
                                items.remove(event.item)
                                true
                            }

                            is TertiaryItemEvent -> {
                                items.add(event)
                                true
                            }

                            is ClearEvent -> {
                                items.remove(null)
                                true
                            }

                            is ResetEvent -> {
                                items.remove(null)
                                true
                            }

                            else -> false
                        }

                    // Unknown event types leave the list and the running animation untouched.
                    if (!shouldUpdate) return

                    // The latest item in the list decides what is shown, so removing a newer item
                    // falls back to the one before it.
                    val next = ListUtils2.last(items) as TimersEvent?
                    if (state.current != next) {
                        if (next != null) {
                            // 权重取自当前事件，动画参数取自列表中最新的事件
                            val weight =
                                when (event) {
                                    is PrimaryItemEvent -> (state.weightState.value as WeightConfig).primaryWeight
                                    is SecondaryItemEvent -> (state.weightState.value as WeightConfig).secondaryWeight
                                    is TertiaryItemEvent -> (state.weightState.value as WeightConfig).tertiaryWeight
                                    else -> 0f
                                }

                            // Secondary and tertiary items use a 45-length spec in place of the
                            // default.
                            val spec =
                                when (next) {
                                    is PrimaryItemEvent -> Defaults3.spec
                                    is SecondaryItemEvent -> AnimSpec(45, Easings.standard, 2)
                                    is TertiaryItemEvent -> AnimSpec(45, Easings.standard, 2)
                                    else -> Defaults3.spec
                                }

                            CoroutineLauncher.launch(scope, null, 0, SetScaleCoroutine(state, weight, spec, null), 3)
                        } else {
                            // When the list empties, the reset spec comes from the item that was
                            // shown before, so a tertiary item gets the 150-length spec.
                            val old = state.current as TimersEvent?

                            val spec =
                                when (old) {
                                    is PrimaryItemEvent -> Defaults3.spec
                                    is SecondaryItemEvent -> Defaults3.spec
                                    is TertiaryItemEvent -> AnimSpec(150, Easings.standard, 2)
                                    else -> Defaults3.spec
                                }

                            CoroutineLauncher.launch(scope, null, 0, ResetPulse(state, spec, null), 3)
                        }

                        // Set only after the launch, so the reset branch can still read the
                        // previous item.
                        state.current = next
                    }
                }
            }

            1 -> {
                val payload = delegate as suspend (Any?) -> Boolean
                if (payload(value)) {
                    (context as ContinuationImpl3).error = value
                    throw Stop(this)
                }
            }

            0 -> {
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (context as ContinuationImpl3).error = e
                    throw e
                }
            }

            else -> {
                startOnce((value as Number).toInt())
            }
        }
    }

    suspend fun startOnce(value: Int) {
        // Zero and negative values are ignored; only the first positive value emits START, and
        // later ones find started already set.
        if (value > 0) {
            val tn = context as StartFlag
            if (!tn.started) {
                tn.started = true
                (delegate as FlowCollector<Any?>).emit(LaunchMode.START)
            }
        }
    }
}
