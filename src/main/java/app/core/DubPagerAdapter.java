/*
 * Supplies the pages of a ViewPager2 from a ChooseDubActivity. The page count comes from the
 * activity's tabTypes list, and each page is a prebuilt fragment taken by position from its
 * tabAdapters list. The pager is bound to the activity's fragment manager and lifecycle.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ab.main.ui.module.audio.activity.ChooseDubActivity;

public final class DubPagerAdapter extends FragmentStateAdapter {
    public final ChooseDubActivity activity;

    public DubPagerAdapter(ChooseDubActivity chooseDubActivity) {
        super(chooseDubActivity.getSupportFragmentManager(), chooseDubActivity.getLifecycle());
        this.activity = chooseDubActivity;
    }

    @Override
    public final int getItemCount() {
        return this.activity.tabTypes.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        // Positions run from 0 to tabTypes.size() minus 1, so tabAdapters must hold a fragment at
        // each of those positions.
        Object obj = this.activity.tabAdapters.get(i);
        Checks.checkNotNull(obj, "get(...)");
        return (Fragment) obj;
    }
}
