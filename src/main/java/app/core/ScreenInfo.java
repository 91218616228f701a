/*
 * Wraps a Context so the bounds of its window can be read.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

/** Reads the bounds of the current window (the screen area the app may draw in). */
public final class ScreenInfo {
    public final Context context;

    public ScreenInfo(Context context) {
        this.context = context;
    }

    /**
     * The bounds are copied into a new Rect, so callers may change it freely.
     * getCurrentWindowMetrics needs API 30 or later.
     */
    public Rect currentScreenRect() {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        return new Rect(windowManager.getCurrentWindowMetrics().getBounds());
    }
}
