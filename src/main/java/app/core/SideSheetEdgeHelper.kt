/*
 * Supplies the edge-dependent geometry for a Material SideSheetBehavior. Edge 0 means the left
 * edge, and any other value the right edge. The behaviour's private int fields are read by
 * reflection on every access. Those readings feed the expanded, hidden and collapsed positions,
 * which the slide offset and threshold checks reuse. The companion object adds two static helpers
 * for composition-local maps: one looks up a current value, the other builds a map of provided
 * values.
 */
package app.core

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.PersistentMapType as PersistentComposer
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlin.math.abs
import kotlin.math.max

/**
 * isAccessible is needed because the fields are private. getDeclaredField throws
 * NoSuchFieldException if the named field is absent, and nothing is cached, so each property read
 * repeats the lookup.
 */
private fun SideSheetBehavior<*>.intField(name: String): Int =
    SideSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)
private val SideSheetBehavior<*>.ᴵᴵ: Int get() = intField("parentWidth")
private val SideSheetBehavior<*>.ᐧᐧ: Int get() = intField("childWidth")
private val SideSheetBehavior<*>.ʽʽ: Int get() = intField("innerMargin")
private val SideSheetBehavior<*>.ʻʻ: Int get() = intField("parentInnerEdge")
private val SideSheetBehavior<*>.ﾞﾞ: Float get() = hideFriction

/** Edge-specific side sheet geometry: edge 0 is the left edge, any other value the right edge. */
class SideSheetEdgeHelper(@JvmField val behavior: SideSheetBehavior<*>, @JvmField val edge: Int) {
    /**
     * Returns the same value as getMarginStartForDrag for both edges.
     */
    fun getMarginStart(params: MarginLayoutParams): Int {
        return when (edge) {
            0 -> params.leftMargin
            else -> params.rightMargin
        }
    }


    /**
     * Left edge example with ᐧᐧ=300, ʽʽ=20 and ʻʻ=0: expanded is 20 and hidden is -320, so
     * top=-150 gives 170/340=0.5. Right edge example with ᴵᴵ=1080, ᐧᐧ=300 and ʽʽ=20: expanded is
     * 760, so top=920 gives 160/320=0.5.
     */
    fun calculateSlideOffset(top: Int): Float {
        return when (edge) {
            0 -> {
                val hiddenPosition: Float = this.hiddenPosition.toFloat()
                ((top - hiddenPosition) / (expandedPosition - hiddenPosition))
            }

            else -> {
                val parentRight: Float = behavior.ᴵᴵ.toFloat()
                ((parentRight - top) / (parentRight - expandedPosition))
            }
        }
    }


    fun getMarginStartForDrag(params: MarginLayoutParams): Int {
        return when (edge) {
            0 -> params.leftMargin
            else -> params.rightMargin
        }
    }

    /**
     * Returns the left X coordinate of the sheet when it is expanded.
     */
    val expandedPosition: Int
        get() = when (edge) {
            // The max clamps the result so the expanded position is never negative.
            0 -> max(0, behavior.ʻʻ + behavior.ʽʽ)
            else -> max(
                0,
                behavior.ᴵᴵ - behavior.ᐧᐧ - behavior.ʽʽ
            )
        }

    val hiddenPosition: Int
        get() = when (edge) {
            // On the left edge the sheet hides fully off-screen to the left, including its inner
            // margin. On the right edge it hides starting at ᴵᴵ.
            0 -> -behavior.ᐧᐧ - behavior.ʽʽ
            else -> behavior.ᴵᴵ
        }

    fun getSettleInset(): Int {
        return when (edge) {
            0 -> behavior.ʽʽ
            else -> behavior.ᴵᴵ
        }
    }

    /**
     * On the right edge the collapsed position equals the expanded one.
     */
    fun getCollapsedPosition(): Int {
        return when (edge) {
            0 -> -behavior.ᐧᐧ
            else -> this.expandedPosition
        }
    }

    fun getOffsetFromEdge(child: View): Int {
        return when (edge) {
            0 -> child.right + behavior.ʽʽ
            else -> child.left - behavior.ʽʽ
        }
    }

    fun getParentEdge(parent: CoordinatorLayout): Int {
        return when (edge) {
            0 -> parent.left
            else -> parent.right
        }
    }

    fun getDirection(): Int {
        return when (edge) {
            0 -> 1
            else -> 0
        }
    }

    fun isFlingToward(velocity: Float): Boolean {
        return when (edge) {
            0 -> velocity > 0f
            else -> velocity < 0f
        }
    }

    /**
     * Uses integer division. With the numbers above, the left edge tests child.right < 170 and the
     * right edge tests child.left > (760+1080)/2 = 920.
     */
    fun isPastThreshold(child: View): Boolean {
        return when (edge) {
            0 -> child.right < (expandedPosition - hiddenPosition) / 2
            else -> child.left > (expandedPosition + behavior.ᴵᴵ) / 2
        }
    }

    /** True for a mainly horizontal fling faster than 500. */
    fun isFlingFast(vx: Float, vy: Float): Boolean {
        // The sign is ignored. vx=-600 with vy=100 returns true, and vx=600 with vy=700 returns
        // false.
        return if (abs(vx) > abs(vy)) {
           abs(vx) > 500
        } else false
    }

    fun isSettlingToward(child: View, xVel: Float): Boolean {
        return when (edge) {
            // Projects the position by velocity times ﾞﾞ. For example, left=-100, xVel=1000 and
            // ﾞﾞ=0.1 give |0| = 0, so the result is false.
            0 -> abs(child.left + xVel * behavior.ﾞﾞ) > 0.5f
            else -> abs(child.right + xVel * behavior.ﾞﾞ) > 0.5f
        }
    }

    /**
     * Sets the edge-side margin on the given [MarginLayoutParams].
     */
    fun setMarginStart(params: MarginLayoutParams, margin: Int) {
        when (edge) {
            0 -> params.leftMargin = margin
            else -> params.rightMargin = margin
        }
    }

    /**
     * Sets the margin based on a dragging [left] coordinate,
     * only while that coordinate lies within the parent.
     */
    fun setMarginByOffset(params: MarginLayoutParams, left: Int, maxAllowed: Int) {
        // If left exceeds ᴵᴵ, neither branch changes params. On the right edge, ᴵᴵ=1080 and
        // left=800 set rightMargin to 280. The left edge writes maxAllowed as given.
        when (edge) {
            0 -> {
                if (left <= behavior.ᴵᴵ) {
                    params.leftMargin = maxAllowed
                }
            }

            else -> {
                val parentRight = behavior.ᴵᴵ
                if (left <= parentRight) {
                    params.rightMargin = parentRight - left
                }
            }
        }
    }

    companion object {
        /**
         * If the map holds the key, the stored state's value is returned, or null when that state
         * is null. Otherwise the key's defaultFactory is called. Casting composer to
         * TypedPersistentMap throws if it is another type.
         */
        @JvmStatic
        fun currentValueOf(
            composer: PersistentComposer,
            key: CompositionLocal<*>
        ): Any? =
            if ((composer as TypedPersistentMap).containsKey(key)) {
                val state = composer.get(key) as CompositionLocalState<*>?
                state?.value
            } else {
                (key.defaultFactory as () -> Any?)()
            }


        /**
         * Starts from an empty map, so the result holds only the accepted provided values and none
         * of the parent's entries. A value is accepted when it is overriding or parentRef lacks
         * its key. Each one is wrapped in a CompositionLocalState whose lambda reads
         * provided.value when called.
         */
        @JvmStatic
        fun resolveProvidedValues(
            values: Array<out ProvidedValue<*>>,
            parentRef: PersistentComposer,
            parentCompositionRef: PersistentComposer
        ): TypedPersistentMap {
            val empty = TypedPersistentMap.EMPTY
            val builder = PersistentComposerBuilder(empty)
            builder.map = empty

            for (provided in values) {
                @Suppress("UNCHECKED_CAST")
                val providedKeyRef = provided.local as CompositionLocal<Any?>

                // Provide only when overriding is allowed or the parent does not hold the key yet
                if (provided.overriding || !(parentRef as TypedPersistentMap).containsKey(providedKeyRef)) {
                    @Suppress("UNCHECKED_CAST")
                    val stateRef =
                        (parentCompositionRef as TypedPersistentMap).get(providedKeyRef) as CompositionLocalState<Any?>?
                    builder.put(providedKeyRef, CompositionLocalState { provided.value })
                }
            }

            return builder.build()
        }
    }
}
