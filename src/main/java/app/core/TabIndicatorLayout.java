/*
 * Hosts the tab views inside a TabLayout and paints the selected-tab indicator beneath them,
 * reading and writing the TabLayout's indicator drawable, gravity, mode and indicatorPosition
 * directly. draw sets the indicator's vertical span from its gravity, and onMeasure evens out tab
 * widths or switches the tab mode. onLayout and animateIndicatorTo place the indicator
 * horizontally. They do it either at once through setIndicatorPosition or by animating between two
 * tabs with an IndicatorUpdateListener built from the old and new tab views.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_INDEX;
    public final TabLayout tabLayout;
    public ValueAnimator indicatorAnimator;

    static {
        DEFAULT_INDEX = 0;
    }

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        // Uses the current bounds height as the indicator thickness, falling back to the intrinsic
        // height when it is negative.
        int intrinsicHeight = tabLayout.tabIndicator.getBounds().height();
        if (intrinsicHeight < 0) {
            intrinsicHeight = tabLayout.tabIndicator.getIntrinsicHeight();
        }
        // Gravity 0 puts the band at the bottom and 2 at the top. Gravity 3 fills the full height,
        // and any other value collapses it to [0, 0]. Gravity 1 centres it: a 48 px view with a 4
        // px band gives top 22 and bottom 26.
        int i = tabLayout.indicatorGravity;
        int height = 0;
        if (i != 0) {
            if (i != 1) {
                intrinsicHeight = i != 2 ? i != 3 ? 0 : getHeight() : intrinsicHeight;
            } else {
                int height2 = (getHeight() - intrinsicHeight) / 2;
                intrinsicHeight = (getHeight() + intrinsicHeight) / 2;
                height = height2;
            }
        } else {
            height = getHeight() - intrinsicHeight;
            intrinsicHeight = getHeight();
        }
        // A width of 0 or less is not drawn, which covers the -1/-1 bounds set by
        // interpolateIndicator.
        if (tabLayout.tabIndicator.getBounds().width() > 0) {
            Rect bounds = tabLayout.tabIndicator.getBounds();
            tabLayout.tabIndicator.setBounds(bounds.left, height, bounds.right, intrinsicHeight);
            tabLayout.tabIndicator.draw(canvas);
        }
        // The indicator is drawn before the children so the tabs paint over it.
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // While an animation runs, layout re-targets it to the selected tab with no new animator,
        // so the running one continues with fresh views.
        if (valueAnimator != null && indicatorAnimator.isRunning()) {
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
            return;
        }
        // -1 marks an unset position, which is taken from the selected tab.
        if (tabLayout.indicatorPosition == -1) {
            tabLayout.indicatorPosition = tabLayout.getSelectedTabPosition();
        }
        setIndicatorPosition(tabLayout.indicatorPosition);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        boolean remeasure = true;
        super.onMeasure(i, i2);
        // Only an exact width spec (1073741824) triggers the adjustment.
        if (View.MeasureSpec.getMode(i) != 1073741824) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int i3 = tabLayout.tabMode;
        if (i3 == 1 || tabLayout.tabGravity == 2) {
            int childCount = getChildCount();
            int iMax = 0;
            for (int i4 = 0; i4 < childCount; i4++) {
                View childAt = getChildAt(i4);
                if (childAt.getVisibility() == 0) {
                    iMax = Math.max(iMax, childAt.getMeasuredWidth());
                }
            }
            if (iMax <= 0) {
                return;
            }
            // If the widest visible child times the child count fits in the width minus 16 dp per
            // side, every child gets that width with weight 0. Example: 4 tabs, widest 200 px,
            // width 1080, 48 px per side gives 800 ≤ 984. Otherwise the mode switches to 0 and the
            // tabs are rebuilt.
            if (iMax * childCount <= getMeasuredWidth() - (((int) DisplayUtils.dpToPx(getContext(), 16)) * 2)) {
                remeasure = false;
                for (int i5 = 0; i5 < childCount; i5++) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i5).getLayoutParams();
                    if (layoutParams.width != iMax || layoutParams.weight != 0.0f) {
                        layoutParams.width = iMax;
                        layoutParams.weight = 0.0f;
                        remeasure = true;
                    }
                }
            } else {
                tabLayout.tabMode = 0;
                tabLayout.updateTabs(false);
            }
            // Measures again only when a layout param changed or the mode switched.
            if (remeasure) {
                super.onMeasure(i, i2);
            }
        }
    }

    public final void setIndicatorPosition(int i) {
        TabLayout tabLayout = this.tabLayout;
        // Snaps only when the animation mode is 0 or the bounds carry the -1/-1 marker. Otherwise
        // both the bounds and indicatorPosition stay as they are.
        if (tabLayout.indicatorAnimMode == 0 || (tabLayout.getTabSelectedIndicator().getBounds().left == -1 && tabLayout.getTabSelectedIndicator().getBounds().right == -1)) {
            View childAt = getChildAt(i);
            AudioClipper audioClipper = tabLayout.indicatorHelper;
            Drawable drawable = tabLayout.tabIndicator;
            audioClipper.getClass();
            RectF tabBounds = AudioClipper.getTabBounds(tabLayout, childAt);
            // Takes left and right from the tab's bounds and keeps the current top and bottom.
            drawable.setBounds((int) tabBounds.left, drawable.getBounds().top, (int) tabBounds.right, drawable.getBounds().bottom);
            tabLayout.indicatorPosition = i;
        }
    }

    public final void interpolateIndicator(View view, View view2, float f) {
        TabLayout tabLayout = this.tabLayout;
        // A missing or zero-width source tab sets the -1/-1 marker, which hides the indicator in
        // draw and lets setIndicatorPosition snap it later.
        if (view != null && view.getWidth() > 0) {
            tabLayout.indicatorHelper.updateIndicatorBounds(tabLayout, view, view2, f, tabLayout.tabIndicator);
        } else {
            Drawable drawable2 = tabLayout.tabIndicator;
            drawable2.setBounds(-1, drawable2.getBounds().top, -1, tabLayout.tabIndicator.getBounds().bottom);
        }
        WeakHashMap weakHashMap = ViewCompat.tagMap;
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int i, int i2, boolean z) {
        TabLayout tabLayout = this.tabLayout;
        // Already at the target, nothing happens, even if the selected tab differs.
        if (tabLayout.indicatorPosition == i) {
            return;
        }
        View childAt = getChildAt(tabLayout.getSelectedTabPosition());
        View childAt2 = getChildAt(i);
        // A target index with no child falls back to snapping onto the selected tab.
        if (childAt2 == null) {
            setIndicatorPosition(tabLayout.getSelectedTabPosition());
            return;
        }
        // Recorded before animating, so repeated calls with the same target return early.
        tabLayout.indicatorPosition = i;
        IndicatorUpdateListener indicatorUpdateListener = new IndicatorUpdateListener(this, childAt, childAt2);
        // When true, starts a new 0-to-1 animator lasting i2 ms with the TabLayout's interpolator.
        if (z) {
            ValueAnimator valueAnimator = new ValueAnimator();
            indicatorAnimator = valueAnimator;
            valueAnimator.setInterpolator(tabLayout.animationInterpolator);
            valueAnimator.setDuration(i2);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(indicatorUpdateListener);
            valueAnimator.start();
            return;
        }
        // Reuses the existing animator, which must already exist, as in onLayout where this path
        // runs only while it is running.
        indicatorAnimator.removeAllUpdateListeners();
        indicatorAnimator.addUpdateListener(indicatorUpdateListener);
    }

    public final void setIndicatorHeight(int i) {
        TabLayout tabLayout = this.tabLayout;
        Drawable drawable = tabLayout.tabIndicator;
        Rect bounds = drawable.getBounds();
        // Top becomes 0 and bottom the new height; draw later repositions this span by gravity.
        tabLayout.tabIndicator.setBounds(bounds.left, 0, bounds.right, i);
        requestLayout();
    }
}
