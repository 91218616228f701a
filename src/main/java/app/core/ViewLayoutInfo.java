/*
 * Read access to a view's width, height, layout params and start and end margins.
 */
package app.core;

import android.view.ViewGroup;

public interface ViewLayoutInfo {
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getMarginEnd();

    int getMarginStart();

    int getWidth();
}
