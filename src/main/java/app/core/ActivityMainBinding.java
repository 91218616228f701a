/*
 * Holds the views of the main screen, passed in already found; no inflation or lookup happens
 * here. The three tab slots map to the menu1, menu2 and menu4 views, and several fields are second
 * names for the same widget.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of the main screen: the page pager, the three tabs and the bar of the playing audio. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The top ConstraintLayout, which getRoot also returns.
     */
    public final ConstraintLayout root;
    public final ImageView closePlayIv;
    public final ImageView menu1Iv;
    public final LinearLayout menu1LL;
    public final TextView menu1Tv;
    public final ImageView menu2Iv;
    public final LinearLayout menu2LL;
    public final TextView menu2Tv;
    public final ImageView menu4Iv;
    public final LinearLayout menu4LL;
    public final TextView menu4Tv;
    /**
     * playCheckBox and playToggle are one CheckBox.
     */
    public final CheckBox playCheckBox;
    public final CheckBox playToggle;
    public final TextView playNameTv;
    public final LinearLayout playingLL;
    public final View playingLine;
    public final ViewPager2 viewPager;
    /**
     * Tab aliases: tabIcon and tabLabel 1, 2 and 3 are the menu1, menu2 and menu4 image and text
     * views, so tab 3 is the menu4 pair.
     */
    public final ImageView tabIcon1;
    public final ImageView tabIcon2;
    public final ImageView tabIcon3;
    public final TextView tabLabel1;
    public final TextView tabLabel2;
    public final TextView tabLabel3;

    /**
     * Every parameter is stored as given with no check, so a null argument becomes a null field.
     */
    public ActivityMainBinding(ConstraintLayout root, ImageView closePlayIv, ImageView menu1Iv, LinearLayout menu1LL,
            TextView menu1Tv, ImageView menu2Iv, LinearLayout menu2LL, TextView menu2Tv, ImageView menu4Iv,
            LinearLayout menu4LL, TextView menu4Tv, CheckBox playCheckBox, TextView playNameTv, LinearLayout playingLL,
            View playingLine, ViewPager2 viewPager) {
        this.root = root;
        this.closePlayIv = closePlayIv;
        this.menu1Iv = menu1Iv;
        this.menu1LL = menu1LL;
        this.menu1Tv = menu1Tv;
        this.menu2Iv = menu2Iv;
        this.menu2LL = menu2LL;
        this.menu2Tv = menu2Tv;
        this.menu4Iv = menu4Iv;
        this.menu4LL = menu4LL;
        this.menu4Tv = menu4Tv;
        this.playCheckBox = playCheckBox;
        // The same widget under the toggle name, so a change made through either field affects one
        // view.
        this.playToggle = playCheckBox;
        this.playNameTv = playNameTv;
        this.playingLL = playingLL;
        this.playingLine = playingLine;
        this.viewPager = viewPager;
        this.tabIcon1 = menu1Iv;
        this.tabIcon2 = menu2Iv;
        // Slot 3 takes menu4Iv because this binding has no menu3 view.
        this.tabIcon3 = menu4Iv;
        this.tabLabel1 = menu1Tv;
        this.tabLabel2 = menu2Tv;
        this.tabLabel3 = menu4Tv;
    }

    /**
     * Returns ConstraintLayout instead of View, a covariant override, so callers get the concrete
     * type without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
