/*
 * Margin layout params that carry one extra mutable anchorInfo slot; each constructor just
 * forwards to the matching MarginLayoutParams constructor.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

public final class FlowLayoutParams extends MarginLayoutParams {
    public BaseNumberOperation anchorInfo;

    public FlowLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public FlowLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Reads width, height and margins from XML layout attributes.
     */
    public FlowLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
