/*
 * The pager reports state changes, scroll offsets and selections, and the last two states decide
 * how each scroll offset moves the tabs. The tab row is held weakly, so it is not kept alive, and
 * events are ignored once it is gone.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a tab row in step with a pager: the indicator follows scrolling (the selected tab text only
 * changes on a settled or user drag), and a newly selected page selects its tab.
 */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final WeakReference<TabLayout> tabLayoutRef;
    /**
     * Both states start at 0, which is ViewPager2's SCROLL_STATE_IDLE.
     */
    private int previousState;
    private int scrollState;

    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        previousState = scrollState;
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // Both flags are false only when settling follows idle, as in a programmatic page
            // change; settling after a drag keeps both true.
            boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING && previousState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        // The bounds check skips pages that have no tab, and the position check avoids reselecting
        // the tab already selected.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
