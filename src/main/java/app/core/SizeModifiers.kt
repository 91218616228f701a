package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers for Java callers: fillMaxSize fills the size, fillMaxWidth fills the width, size a square of dp. */
object SizeModifiers {
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmField
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun size(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)
}
