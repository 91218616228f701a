/*
 * Animates the selection holder's scale to a target value with the given animation spec.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class SetScaleCoroutine(
    private val holder: SelectionState,
    private val scale: Float,
    private val spec: AnimationSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    /** Java launch form; completion is unused. */
    constructor(holder: SelectionState, scale: Float, spec: AnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(holder, scale, spec)

    /**
     * Forwards to run; the scope is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * Suspends until the animation ends; a newer animateTo on the same Animatable cancels this
     * one, which then ends with a cancellation exception.
     */
    suspend fun run() {
        (holder.animator as Animatable<Float, AnimationVector1D>).animateTo(scale, spec)
    }
}
