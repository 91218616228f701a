/*
 * Subclasses supply both content sizes; beyond that, this class adds nothing to LinearLayout and
 * offers only the Context constructor.
 */
package app.core;

import android.content.Context;
import android.widget.LinearLayout;

/** A tab's view that knows the size of its content (text and icon), which a content-width indicator spans. */
public abstract class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
