/*
 * Holds mutable state for two uses, chosen by constructor. One is a tab-pager link built from a
 * TabLayout, a ViewPager2 and a configurator. The other is a ripple state built from an enabled
 * flag and a radius source. Only refreshTabs has logic, and it reads adapter, which must be set to
 * the pager's RecyclerView.Adapter beforehand.
 */
package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Spring;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Keeps a TabLayout's tabs in step with a ViewPager2's pages (one tab per page, named by the
 * configurator); also holds a selection's items and a ripple's enabled flag and radius source.
 */
public final class SelectionState {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ActionCallback2 configurator;
    public boolean attached;
    public Object adapter;
    public boolean enabled;
    public Object radiusProvider;
    public final ArrayList items = new ArrayList();
    /** The state layer's alpha, animated toward the alpha of the shown interaction (0 when none). */
    public final Animatable animator = AnimatableKt.Animatable(0f, Spring.DefaultDisplacementThreshold);
    /** The interaction the state layer shows: the latest of items, or null. */
    public Object current;

    public SelectionState(TabLayout tabLayout, ViewPager2 viewPager, ActionCallback2 configurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.configurator = configurator;
    }

    public SelectionState(boolean enabled, Object radiusProvider) {
        this.enabled = enabled;
        this.radiusProvider = radiusProvider;
    }

    /** Rebuilds the tabs from the pager's adapter and selects the pager's current page. */
    public void refreshTabs() {
        // Tabs are removed first, so a null adapter leaves the strip empty rather than showing old
        // tabs.
        tabLayout.removeAllTabs();
        RecyclerView.Adapter pages = (RecyclerView.Adapter) adapter;
        if (pages == null) {
            return;
        }
        int count = pages.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The configurator sets up each tab with its page index before the tab is added.
            configurator.onConfigureTab(tab, i);
            // Added without selecting, so the loop itself selects no tab.
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // Clamped to the last tab: a pager at item 5 with 3 pages selects tab 2.
            int current = Math.min(viewPager.getCurrentItem(), count - 1);
            // Skips the select call when that tab is already the selected one.
            if (current != tabLayout.getSelectedTabPosition()) {
                TabLayout.Tab tab = tabLayout.getTabAt(current);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    }
}
