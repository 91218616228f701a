/*
 * Turns a plain Float into Dp and applies Compose's size, giving equal width and height.
 */
package app.core

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size modifier for Java callers (its compiled name is mangled): a square of dp. */
object SizeModifiers {
    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)
}
