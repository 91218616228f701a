/*
 * Abstract base that concrete action modes implement; the title-optional hint is the only state
 * kept here.
 */
package app.core;

import android.view.MenuInflater;
import android.view.View;

/** A contextual action mode: title, subtitle, custom view and menu shown in place of the action bar. */
public abstract class ActionModeBase {
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract void invalidate(Menu2 menu);

    public abstract Menu2 getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void refreshMenu();

    public boolean isTitleOptional() {
        return false;
    }

    public abstract void setCustomView(View view);

    /**
     * Takes a string resource id; setSubtitle takes the text itself.
     */
    public abstract void setSubtitleRes(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Resource-id counterpart of setTitle.
     */
    public abstract void setTitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    /**
     * Only stores the hint. What isTitleOptional reports comes from that method, which in this
     * base always returns false.
     */
    public void setTitleOptional(boolean optional) {
        titleOptionalHint = optional;
    }
}
