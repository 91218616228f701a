/*
 * Wraps two Compose foundation modifiers so Java code can call them as static methods.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Foundation modifiers for Java callers: background of a packed colour in a shape, clickable with a click action. */
object FoundationModifiers {
    /**
     * color must be a packed Compose Color value held in a Long, not an ARGB int; toULong keeps
     * its bits unchanged.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
