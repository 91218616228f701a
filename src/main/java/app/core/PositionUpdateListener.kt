/*
 * Drives a floating window's position from a running ValueAnimator by linear interpolation between
 * the start and target points.
 */
package app.core

import android.animation.ValueAnimator

/** Moves a floating window along a straight line from (startX, startY) to (targetX, targetY) as its animator runs. */
class PositionUpdateListener(
    private val target: FloatWindowHost,
    private val startX: Int,
    private val targetX: Int,
    private val startY: Int,
    private val targetY: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values or this cast throws; 0 gives the start and 1 the
        // target. Example: startX 100, targetX 300 and value 0.25 give 150; toInt truncates toward
        // zero.
        val fraction = animation.animatedValue as Float
        target.moveTo(
            startX + ((targetX - startX) * fraction).toInt(),
            startY + ((targetY - startY) * fraction).toInt(),
        )
    }
}
