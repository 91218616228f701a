/*
 * Three Java-callable overloads turn plain floats into Dp with .dp and delegate to Compose's
 * Modifier.padding. Each returns the chained modifier, and the argument order follows the start,
 * top, end, bottom and horizontal, vertical forms.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding in dp for Java callers: padding on each side, horizontal and vertical, or all sides. */
object DpPadding {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
