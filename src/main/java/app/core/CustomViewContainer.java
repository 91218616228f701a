/*
 * A frame layout that consumes every touch its children leave unhandled.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Full-screen holder of a web page's custom (video) view; touches do not reach the page behind it. */
public final class CustomViewContainer extends FrameLayout {
    public CustomViewContainer(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the event, so it never falls through to views underneath.
        return true;
    }
}
