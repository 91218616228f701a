/*
 * Converts the float radius to dp and builds one RoundedCornerShape with that radius on all four
 * corners. @JvmStatic lets Java call it without INSTANCE.
 */
package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rectangle with corners rounded by the given dp. */
object RoundedShapes {
    @JvmStatic
    fun roundedCornerShape(radiusDp: Float): Shape = RoundedCornerShape(radiusDp.dp)
}
