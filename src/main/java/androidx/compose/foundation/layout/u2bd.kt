package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under shortened names: ʼ fills the size, ʻ fills the width, ʾ a square of dp. */
object u2bd {
    @JvmField
    val ʼ: Modifier = Modifier.fillMaxSize()

    @JvmField
    val ʻ: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun ʾ(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)
}
