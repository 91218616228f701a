/*
 * A HorizontalScrollView that adds one public field, a slot where the posted centering scroll task
 * is kept.
 */
package app.core;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** A horizontally scrolling tab strip; pendingScroll is the posted task that scrolls a tab into the middle. */
public class ScrollHost extends HorizontalScrollView {
    public Runnable pendingScroll;

    public ScrollHost(Context context) {
        super(context);
    }
}
