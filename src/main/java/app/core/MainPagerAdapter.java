/*
 * Supplies ViewPager2 with three fragment pages, building a new fragment each time the adapter
 * asks for a position.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Pages of the main screen: 0 Home, 1 exported files, 2 Mine. */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MainFragment();
            case 1:
                return new ExportFragment();
            // Any position other than 0 or 1, including out-of-range ones, yields the Mine page.
            default:
                return new MineFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the switch above, since a count above 3 would repeat MineFragment.
        return 3;
    }
}
