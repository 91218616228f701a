package app.core

import android.graphics.drawable.Drawable

/**
 * A decoded image as the transform step passes it on: the drawable, whether it was decoded
 * smaller than the source (isRound), where it came from (tag) and its disk cache key (sourceKey).
 */
class DrawableResult(
    val drawable: Drawable,
    val isRound: Boolean,
    val tag: Any?,
    val sourceKey: String?,
)
