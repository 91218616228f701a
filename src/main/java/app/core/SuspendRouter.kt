/*
 * A collector whose behaviour is chosen by mode. Mode 0 forwards values to another collector and
 * records any failure. Mode 1 stops collection at the first value a predicate accepts. Mode 2
 * tracks hover, focus and drag interactions to animate a state layer, and any other mode emits a
 * single START once a positive number arrives. delegate and context are untyped and cast per mode,
 * so the constructor arguments must match the mode used.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction.Cancel as ResetEvent
import androidx.compose.foundation.interaction.DragInteraction.Start as TertiaryItemEvent
import androidx.compose.foundation.interaction.DragInteraction.Stop as ClearEvent
import androidx.compose.foundation.interaction.FocusInteraction.Focus as SecondaryItemEvent
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as RemovedSecondaryEvent
import androidx.compose.foundation.interaction.HoverInteraction.Enter as PrimaryItemEvent
import androidx.compose.foundation.interaction.HoverInteraction.Exit as RemovedItemEvent
import androidx.compose.foundation.interaction.Interaction as TimersEvent
import androidx.compose.foundation.interaction.PressInteraction.Cancel as FailureEvent
import androidx.compose.foundation.interaction.PressInteraction.Release as ValueEvent
import androidx.compose.material.ripple.RippleAlpha as WeightConfig
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand as LaunchMode

class SuspendRouter(
    val delegate: Any?,
    val mode: Int,
    val context: Any?,
) : FlowCollector<Any?> {
    // mode 3：收到首个正数时标记 flag 并发出 START
    constructor(flag: StartFlag, collector: FlowCollector<Any?>) : this(collector, 3, flag)

    override suspend fun emit(value: Any?) {
        when (mode) {
            2 -> {
                // Mode 2 expects context to be the scope that animations launch in, and delegate
                // to be the dispatcher whose own delegate holds the selection state.
                val scope = context as CoroutineScope
                val dispatcher = delegate as EventDispatcher

                val event = value as TimersEvent?
                if (event is ConnectEvent) {
                    // The scope's context is passed as a lambda, so it is read only when the
                    // dispatcher invokes it; press release and cancel unbind the press they refer
                    // to instead of touching the item list.
                    dispatcher.bindRemote(event, { scope.coroutineContext })
                } else if (event is ValueEvent) {
                    dispatcher.unbindRemote(event.press as ConnectEvent)
                } else if (event is FailureEvent) {
                    dispatcher.unbindRemote(event.press as ConnectEvent)
                } else {
                    val state = dispatcher.delegate as SelectionState
                    val items = state.items as ArrayList<Any?>

                    // Start events are appended and their end events remove the start they refer
                    // to, so the list holds the interactions still in progress, in arrival order.
                    // Any other interaction leaves both the list and the state unchanged.
                    val shouldUpdate =
                        when (event) {
                            is PrimaryItemEvent -> {
                                items.add(event)
                                true
                            }

                            is RemovedItemEvent -> {
                                items.remove(event.enter)
                                true
                            }

                            is SecondaryItemEvent -> {
                                items.add(event)
                                true
                            }

                            is RemovedSecondaryEvent -> {
                                items.remove(event.focus)
                                true
                            }

                            is TertiaryItemEvent -> {
                                items.add(event)
                                true
                            }

                            is ClearEvent -> {
                                items.remove(event.start)
                                true
                            }

                            is ResetEvent -> {
                                items.remove(event.start)
                                true
                            }

                            else -> false
                        }

                    if (!shouldUpdate) return

                    // The newest interaction still in progress decides the target, and nothing is
                    // animated when it equals the current one.
                    val next = ListUtils2.last(items) as TimersEvent?
                    if (state.current != next) {
                        if (next != null) {
                            // 权重取自当前事件，动画参数取自列表中最新的事件
                            val weight =
                                when (event) {
                                    is PrimaryItemEvent -> ((state.radiusProvider as Provider<*>).get() as WeightConfig).hoveredAlpha
                                    is SecondaryItemEvent -> ((state.radiusProvider as Provider<*>).get() as WeightConfig).focusedAlpha
                                    is TertiaryItemEvent -> ((state.radiusProvider as Provider<*>).get() as WeightConfig).draggedAlpha
                                    else -> 0f
                                }

                            // Example: a hover enter on an empty list makes next that enter, so
                            // the layer animates to hoveredAlpha over the 15 ms default; when a
                            // focus or drag is newest, a 45 ms tween is used.
                            val spec =
                                when (next) {
                                    is PrimaryItemEvent -> Defaults3.spec
                                    is SecondaryItemEvent -> TweenSpec<Float>(45, 0, LinearEasing)
                                    is TertiaryItemEvent -> TweenSpec<Float>(45, 0, LinearEasing)
                                    else -> Defaults3.spec
                                }

                            CoroutineLauncher.launch(scope, null, 0, SetScaleCoroutine(state, weight, spec, null), 3)
                        } else {
                            // With nothing left in progress the layer fades to 0, timed by the
                            // interaction that just ended: 150 ms after a drag, 15 ms otherwise.
                            val old = state.current as TimersEvent?

                            val spec =
                                when (old) {
                                    is PrimaryItemEvent -> Defaults3.spec
                                    is SecondaryItemEvent -> Defaults3.spec
                                    is TertiaryItemEvent -> TweenSpec<Float>(150, 0, LinearEasing)
                                    else -> Defaults3.spec
                                }

                            CoroutineLauncher.launch(scope, null, 0, SetScaleCoroutine(state, 0f, spec, null), 3)
                        }

                        // Storing next makes the following event compare against the target just
                        // animated to.
                        state.current = next
                    }
                }
            }

            1 -> {
                // Mode 1 treats delegate as a suspend predicate. On a match, the value is stored
                // in the context continuation and Stop is thrown with this router, which ends
                // collection early.
                val payload = delegate as suspend (Any?) -> Boolean
                if (payload(value)) {
                    (context as ContinuationImpl3).element = value
                    throw Stop(this)
                }
            }

            0 -> {
                // Mode 0 stores any failure from the downstream collector in the context
                // continuation before rethrowing it.
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (context as ContinuationImpl3).error = e
                    throw e
                }
            }

            else -> {
                // Any mode other than 0, 1 and 2, including the 3 set by the secondary
                // constructor, requires every value to be a Number.
                startOnce((value as Number).toInt())
            }
        }
    }

    /** The default state-layer animation: 15 ms, linear. */
    private object Defaults3 {
        val spec = TweenSpec<Float>(15, 0, LinearEasing)
    }

    /**
     * Emits START at most once per flag. Zero and negative values are ignored, and once started is
     * set, later positive values do nothing; for values 0, 2, 5 only the 2 emits.
     */
    suspend fun startOnce(value: Int) {
        if (value > 0) {
            val tn = context as StartFlag
            if (!tn.started) {
                tn.started = true
                (delegate as FlowCollector<Any?>).emit(LaunchMode.START)
            }
        }
    }
}
