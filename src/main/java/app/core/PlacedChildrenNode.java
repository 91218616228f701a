/*
 * Places five groups of measured children into a placement scope when invoked as a one-argument
 * lambda. Background and leading items go at the origin; centered items get a horizontal offset
 * from the arrangement and a fixed vertical offset; trailing and bottom items sit at offsets
 * measured up from totalHeight. All sizes and spacings are fixed at construction, so every item
 * within a group lands at the same position.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlacedChildrenNode extends Lambda implements ProgressListener {

    public final Integer bottomSpacing;

    public final int spacing;
    public final int width;
    public final int height;

    public final int totalHeight;
    public final ComposableRef padding;
    public final List bottomItems;
    public final List backgroundItems;
    public final List leadingItems;
    public final List centeredItems;
    public final List trailingItems;
    public final Integer lastSpacing;
    public final PositionProvider arrangement;
    public final LayoutScope layoutScope;

    public PlacedChildrenNode(final ArrayList backgroundItems, final ArrayList leadingItems, final ArrayList centeredItems, final ArrayList trailingItems, final ComposableRef padding, final int width, final int height, final PositionProvider arrangement, final LayoutScope layoutScope, final int totalHeight, final int spacing, final Integer lastSpacing, final ArrayList bottomItems, final Integer bottomSpacing) {
        // Arity 1 matches the single placement-scope argument that placeChildren receives.
        super(1);
        this.backgroundItems = backgroundItems;
        this.leadingItems = leadingItems;
        this.centeredItems = centeredItems;
        this.trailingItems = trailingItems;
        this.padding = padding;
        this.width = width;
        this.height = height;
        this.arrangement = arrangement;
        this.layoutScope = layoutScope;
        this.totalHeight = totalHeight;
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
        this.bottomItems = bottomItems;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final Object placeChildren(final Object scope) {
        PlacementContext placementScope = (PlacementContext) scope;
        List background = this.backgroundItems;
        int backgroundCount = background.size();
        // Background items are placed first, each at (0, 0), followed by leading items at the same
        // spot.
        for (int i = 0; i < backgroundCount; ++i) {
            PlacementContext.place(placementScope, (PlaceableItem) background.get(i), 0, 0);
        }
        List leading = this.leadingItems;
        int leadingCount = leading.size();
        for (int i = 0; i < leadingCount; ++i) {
            PlacementContext.place(placementScope, (PlaceableItem) leading.get(i), 0, 0);
        }
        List centered = this.centeredItems;
        int centeredCount = centered.size();
        for (int j = 0; j < centeredCount; ++j) {
            PlaceableItem item = (PlaceableItem) centered.get(j);
            LayoutScope measureScope = this.layoutScope;
            // x is half the difference between width and height plus the arrangement's offset for
            // the scope's layout direction; e.g. width 300, height 100 and offset 10 give 110.
            // Nothing here depends on the item, so all centered items share it.
            int x = (this.width - this.height) / 2 + this.arrangement.position(measureScope, measureScope.getLayoutDirection());
            // y is totalHeight minus spacing, identical for every centered item.
            int y = this.totalHeight - this.spacing;
            PlacementContext.place(placementScope, item, x, y);
        }
        List trailing = this.trailingItems;
        int trailingCount = trailing.size();
        for (int i = 0; i < trailingCount; ++i) {
            PlaceableItem item = (PlaceableItem) trailing.get(i);
            final Integer lastSpacing = this.lastSpacing;
            // A null lastSpacing counts as 0, so trailing items then sit at y = totalHeight; e.g.
            // totalHeight 200 and lastSpacing 40 give y 160.
            PlacementContext.place(placementScope, item, 0, (this.totalHeight - ((lastSpacing != null) ? lastSpacing : 0)));
        }
        final ComposableRef padding = this.padding;
        // Bottom items are placed only when padding is present, taking their x from padding.x.
        if (padding != null) {
            List bottom = this.bottomItems;
            int bottomCount = bottom.size();
            for (int i = 0; i < bottomCount; ++i) {
                PlaceableItem item = (PlaceableItem) bottom.get(i);
                final Integer bottomSpacing = this.bottomSpacing;
                // bottomSpacing is unboxed here, so it must be non-null whenever padding is set
                // and bottom items exist.
                int y = this.totalHeight - bottomSpacing;
                PlacementContext.place(placementScope, item, padding.x, y);
            }
        }
        // Returns Unit as the lambda result; placing the items is the whole effect.
        return Unit.INSTANCE;
    }
}
