/*
 * Switches the main screen's view pager directly to the tab's page; false skips the smooth scroll,
 * so a distant tab appears without passing through the pages between.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.frameset.main.MainActivity;

/** A bottom menu tab of the main screen: shows its page (0 home, 1 exported files, 2 mine) without animation. */
public final class ClickListener3 implements View.OnClickListener {
    public final MainActivity activity;
    public final int tab;

    public ClickListener3(MainActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        activity.binding.viewPager.setCurrentItem(tab, false);
    }
}
