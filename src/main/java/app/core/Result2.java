package app.core;

import android.graphics.drawable.Icon;

/** The icon an {@link IconHolder} received (null when there was none). */
public final class Result2 {
    public final Icon icon;

    public Result2(Icon icon) {
        this.icon = icon;
    }
}
