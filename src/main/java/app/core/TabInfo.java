/*
 * Mutable record of one tab's icon, text, content description, position and custom view, plus
 * links to its TabLayout and TabHost and an int state.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabInfo {
    public Drawable icon;
    public CharSequence text;
    public CharSequence contentDescription;
    public int position;
    public View customView;
    public TabLayout tabLayout;
    public TabHost tabHost;
    public int tabState;
}
