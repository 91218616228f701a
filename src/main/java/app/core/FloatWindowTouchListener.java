/*
 * Drags a floating window by touch and treats a touch that stays within 10 pixels of its start as
 * a click. Touch-down cancels any running position animation and records the window and finger
 * positions in the shared holders. Touch-move offsets the window by the finger's travel. Touch-up
 * clicks or, when the host config is enabled, snaps the window to the nearer screen edge.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class FloatWindowTouchListener implements android.view.View.OnTouchListener {
    public final StartFlag clickFlag;
    public final FloatWindowHost host;
    public final IntCounter startX;
    public final IntCounter startY;
    public final FloatRef touchX;

    public FloatWindowTouchListener(FloatWindowHost floatWindowHost, IntCounter intRef, IntCounter intRef2, FloatRef floatRef, FloatRef floatRef2, StartFlag booleanRef) {
        this.host = floatWindowHost;
        this.startX = intRef;
        this.startY = intRef2;
        this.touchX = floatRef;
        this.touchY = floatRef2;
        this.clickFlag = booleanRef;
    }

    public final FloatRef touchY;

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StartFlag booleanRef = this.clickFlag;
        FloatWindowHost windowHost = this.host;
        IntCounter intRef = this.startX;
        IntCounter intRef2 = this.startY;
        FloatRef floatRef = this.touchX;
        FloatRef floatRef2 = this.touchY;
        boolean handled = true;
        int actionMasked = motionEvent.getAction();

        // Action 0 is ACTION_DOWN; the start flag set here is cleared by movement, so it marks a
        // pending click.
        if (actionMasked == 0) {
            ValueAnimator valueAnimator = windowHost.positionAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            windowHost.positionAnimator = null;
            WindowManager.LayoutParams layoutParams = windowHost.layoutParams;
            intRef.value = layoutParams.x;
            intRef2.value = layoutParams.y;
            floatRef.value = motionEvent.getRawX();
            floatRef2.value = motionEvent.getRawY();
            booleanRef.started = true;
            return handled;
        } else if (actionMasked == 1) {
            if (booleanRef.started) {
                windowHost.rootView.performClick();
            }
            if (windowHost.config.enabled) {
                WindowManager.LayoutParams layoutParams2 = windowHost.layoutParams;
                View view2 = windowHost.rootView;
                // The edge is chosen by the view's centre: screen 1080, view 100 and x 500 give a
                // centre of 550, which is at least 540, so x becomes 980, while x 300 gives 0.
                windowHost.animateTo(layoutParams2.x + (view2.getMeasuredWidth() / 2) >= windowHost.screenWidth / 2 ? windowHost.screenWidth - view2.getMeasuredWidth() : 0, layoutParams2.y, true);
            }
            // Touch-up returns false after a click and true after a drag.
            handled = false;
            if (!booleanRef.started) {
                handled = true;
            }
            return handled;
        } else if (actionMasked == 2) {
            // Moving 10 pixels or more on either axis from the down point clears the click flag,
            // and it stays cleared until the next down.
            if (Math.abs(floatRef.value - motionEvent.getRawX()) < 10.0f && Math.abs(floatRef2.value - motionEvent.getRawY()) < 10.0f) {
                handled = false;
            }
            if (handled) {
                booleanRef.started = false;
                windowHost.attached = true;
            }
            WindowManager.LayoutParams layoutParams3 = windowHost.layoutParams;
            layoutParams3.x = intRef.value + ((int) (motionEvent.getRawX() - floatRef.value));
            layoutParams3.y = intRef2.value + ((int) (motionEvent.getRawY() - floatRef2.value));
            View view3 = windowHost.rootView;
            // The layout is updated only while the view is attached, so the window manager is
            // never asked to update a view it does not hold.
            if (view3.isAttachedToWindow()) {
                windowHost.windowManager.updateViewLayout(view3, layoutParams3);
            }
            return windowHost.config.enabled;
        }
        return false;
    }
}
