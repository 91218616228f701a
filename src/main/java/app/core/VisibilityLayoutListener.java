/*
 * Tells its host each time the watched view is laid out while visible, and ignores the callback's
 * view and coordinate arguments.
 */
package app.core;

import android.view.View;

// 布局变化监听器
public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {

    public final LayoutWatcher host;
    public final View view;

    public VisibilityLayoutListener(LayoutWatcher layoutWatcher, View view) {
        this.host = layoutWatcher;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout passes while the view is invisible or gone are skipped, so the host never hears
        // about them.
        if (this.view.getVisibility() == View.VISIBLE) {
            this.host.onVisible(this.view);
        }
    }
}
