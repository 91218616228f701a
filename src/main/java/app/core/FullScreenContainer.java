/*
 * Sets a black background in its only constructor and overrides touch handling to consume events.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Black full-window holder for a page's fullscreen video; it keeps touches from reaching the page below. */
public final class FullScreenContainer extends FrameLayout {
    public FullScreenContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch the children leave unhandled, including ones on the
        // bare black area.
        return true;
    }
}
