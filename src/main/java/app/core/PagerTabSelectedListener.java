/*
 * Tab positions are used directly as pager item indices, so tabs and pages must be in the same
 * order.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Moves the pager to a tab when the user selects it. */
public final class PagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;

    public PagerTabSelectedListener(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // true makes the pager animate the move.
        viewPager.setCurrentItem(tab.getPosition(), true);
    }

    /**
     * Only selection moves the pager; unselect and reselect are ignored.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
