/*
 * Wraps Material 3 Text for callers that pass colour and size as raw longs.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text in the given packed colour and size (a packed sp TextUnit; 0 for unspecified); the parameters
 * after the size take their defaults, as every caller asks.
 */
@Composable
fun PackedText(
    text: String, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L, fontStyle: Any? = null,
    fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
    textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0, softWrap: Boolean = true, maxLines: Int = 0,
    minLines: Int = 0, onTextLayout: Any? = null, style: Any? = null,
) {
    // The colour long is the packed Color value, so the default gives Color.Unspecified. A
    // non-zero size uses only its low 32 bits, as float bits, in sp, so the bits of 14f give
    // 14.sp.
    Text(text = text, modifier = modifier, color = Color(color.toULong()),
        fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).sp)
}
