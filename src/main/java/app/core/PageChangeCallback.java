/*
 * Runs on every selection, so swipes and programmatic page changes both update the state and the
 * tabs.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.ui.module.frameset.main.MainActivity;

/**
 * Page callback of kind 2, the only one used: marks the bottom menu tab of the main screen's page as selected and
 * makes the page the main screen's Controller state.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageChangeCallback(int kind, MainActivity activity) {
        this.activity = activity;
    }

    /**
     * viewModel must hold a Controller, and its state gets the raw position before the tabs are
     * updated.
     */
    @Override
    public void onPageSelected(int position) {
        ((Controller) activity.viewModel.getValue()).state.setValue(position);
        ActivityMainBinding binding = activity.binding;
        // Positions 0, 1 and 2 select menu1, menu2 and menu4; a position above 2 leaves every tab
        // unselected.
        binding.menu1Iv.setSelected(position == 0);
        binding.menu1Tv.setSelected(position == 0);
        binding.menu2Iv.setSelected(position == 1);
        binding.menu2Tv.setSelected(position == 1);
        binding.menu4Iv.setSelected(position == 2);
        binding.menu4Tv.setSelected(position == 2);
    }
}
