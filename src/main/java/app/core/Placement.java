/*
 * Pairs a placed element with the Rect that gives its bounds.
 */
package app.core;

import android.graphics.Rect;

public final class Placement {

    public final PlacedElement holder;

    public final Rect bounds;

    public Placement(PlacedElement holder, Rect bounds) {
        this.holder = holder;
        this.bounds = bounds;
    }
}
