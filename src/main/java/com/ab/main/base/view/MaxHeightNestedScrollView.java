/*
 * Caps the height of a NestedScrollView. When maxHeightPx is positive, onMeasure replaces the
 * parent's height spec with an AT_MOST spec of that size, so shorter content wraps and taller
 * content scrolls within the cap; zero or less leaves measuring unchanged.
 */
package com.ab.main.base.view;

import app.core.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class MaxHeightNestedScrollView extends NestedScrollView {
    public int maxHeightPx;

    public MaxHeightNestedScrollView(Context context) {
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet, int mask, int marker) {
        // Bit 2 of the mask drops the attribute set; the one-argument constructor passes 6, so it
        // gets null.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getMaxHeightPx() {
        return this.maxHeightPx;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = this.maxHeightPx;
        if (maxHeight > 0)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setMaxHeightPx(int maxHeightPx) {
        this.maxHeightPx = maxHeightPx;
        // requestLayout makes the new cap apply at the next measure pass rather than waiting for
        // some other layout change.
        requestLayout();
    }
}
