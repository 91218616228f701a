/*
 * Applies each animation frame to one target, with the kind of target chosen by the integer type
 * fixed at construction: a drawer-arrow progress, a corner radius, clip corner radii, an alpha
 * holder, an icon alpha, a gradient fill colour, or a redraw of a span's parent. The target is
 * cast on every frame, so if the type and target don't match, a ClassCastException is thrown at
 * the first update.
 */
package app.core

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable as ProgressDrawable
import com.google.android.material.internal.ClippableRoundedCornerLayout

// type selects which kind of target the animated value drives.
class ColorUpdater(
    val type: Int, val target: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Type 6 matches no numbered branch, so it falls into the else branch and redraws the span.
     */
    constructor(holder: SpanCache, view: View) : this(6, holder)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            5 -> {
                val value = animation.animatedValue as Float
                (target as ProgressDrawable).setProgress(value)
            }

            4 -> {
                val value = animation.animatedValue as Float
                val drawable = target as CornerDrawable
                // Skips invalidation when the radius has not changed, so unchanged frames cause no
                // redraw.
                if (drawable.radius != value) {
                    drawable.radius = value
                    drawable.invalidateSelf()
                }
            }

            3 -> {
                val value = animation.animatedValue as Float
                val view = target as ClippableRoundedCornerLayout
                // Keeps the view's current edges as the clip bounds and sets all eight radius
                // values (x and y for each of the four corners) to the animated value.
                view.updateClipBoundsAndCornerRadii(
                    view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat(), FloatArray(8) { value }
                )
            }

            2 -> {
                val holder = target as AlphaDrawableHolder
                val value = animation.animatedValue as Float
                // Maps the 0–1 fraction to a 0–255 alpha value; for example, 0.5 gives 127.5,
                // which toInt truncates to 127.
                holder.view.alpha = (255 * value).toInt()
                holder.progress = value
            }

            1 -> {
                val delegate = target as IconFadeDelegate
                val value = animation.animatedValue as Float
                delegate.iconView.alpha = value
            }

            // The animated value must be an Int colour here, unlike the Float values the other
            // branches read.
            0 -> {
                (target as GradientDrawable).setColor(animation.animatedValue as Int)
            }

            else -> {
                val span = target as SpanCache
                val holder = span.holder as SpanHolder
                (holder.spanView.parent as View).invalidate()
            }
        }
    }
}
