/*
 * Places each measured child during layout. Each child is passed to ComposeHelpers.drawLayer with
 * its matching item, the layout direction, the current width and height counters, and the
 * alignment.
 */
package app.core

import androidx.compose.ui.layout.Measurable as PlaceItem
import androidx.compose.ui.layout.MeasureScope as LayoutDirectionHolder
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.Unit

class PlacementLambda(
    private val placeables: Array<Placeable?>,
    private val items: List<Any?>,
    private val scope: LayoutDirectionHolder,
    private val widthState: IntCounter,
    private val heightState: IntCounter,
    private val flagHolder: BoxMeasurePolicy
) : (PlacementScope) -> Unit {
    override fun invoke(placementScope: PlacementScope) {
        var i = 0
        // placeables and items share one index, so items must have at least as many entries. A
        // null placeable fails the cast to Placeable.
        for (placeable in placeables) {
            val current = placeable as Placeable
            val item = items[i] as PlaceItem
            ComposeHelpers.drawLayer(placementScope, current, item, scope.layoutDirection, widthState.value, heightState.value, flagHolder.alignment)
            i++
        }
    }
}
