/*
 * Each call wraps the long in Compose's Constraints and reads one bound, decoding it afresh every
 * time with nothing cached.
 */
package app.core

import androidx.compose.ui.unit.Constraints

/** Reads packed layout constraints by axis: the first axis is the width range, the second the height range. */
object PackedBounds {
    @JvmStatic
    fun firstMin(bounds: Long): Int = Constraints(bounds).minWidth

    @JvmStatic
    fun firstMax(bounds: Long): Int = Constraints(bounds).maxWidth

    @JvmStatic
    fun secondMin(bounds: Long): Int = Constraints(bounds).minHeight

    @JvmStatic
    fun secondMax(bounds: Long): Int = Constraints(bounds).maxHeight
}
