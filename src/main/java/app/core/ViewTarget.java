/*
 * Passes the view to BaseFooterView and marks it as an ItemTarget, adding nothing else.
 */
package app.core;

import android.view.View;

public final class ViewTarget extends BaseFooterView implements ItemTarget {
    public ViewTarget(View view) {
        super(view);
    }
}
