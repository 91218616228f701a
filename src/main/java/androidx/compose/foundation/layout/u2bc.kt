package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding in dp under shortened names: ʿ each side, ʾ horizontal and vertical, ʽ all sides. */
object u2bc {
    @JvmStatic
    fun ʿ(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun ʾ(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun ʽ(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
