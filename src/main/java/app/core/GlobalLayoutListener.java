/*
 * Dispatches global layout callbacks to one of three owners by kind: a compose view's own handler,
 * an audio cut screen's scroll resize, or a floating window that keeps itself horizontally
 * centered near the top. For the floating window it records the last seen size in lastX and lastY.
 * It moves the window only when its layout params differ from the target, jumping there on the
 * first layout or when the size is unchanged, and animating there when the size changed.
 */
package app.core;

import android.view.View;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 and 1 select fixed owners; every other value is treated as a floating window host.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The compose view's own layout listener: refreshes its position cache and
                // tells the layout nodes that moved.
                ((androidx.compose.ui.platform.AndroidComposeView) obj).onGlobalLayout();
                return;
            case 1:
                int i = AudioCutActivity.DEFAULT_INT;
                ((AudioCutActivity) obj).resizeControlsScroll();
                return;
            default:
                FloatWindowHost floatWindowHost = (FloatWindowHost) obj;
                FloatConfig windowConfig = floatWindowHost.config;
                // Only the CENTER_TOP anchor is handled; other anchors leave the window alone.
                if (windowConfig.anchor == FloatAnchor.CENTER_TOP) {
                    View view = floatWindowHost.rootView;
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // A zero width or height means the view has not been measured yet, so nothing
                    // is recorded or moved.
                    if (width != 0 && height != 0) {
                        boolean attached = floatWindowHost.attached;
                        // While the host's attached flag is set, only the size is recorded and the
                        // position is not touched.
                        if (attached) {
                            floatWindowHost.lastX = width;
                            floatWindowHost.lastY = height;
                            return;
                        }
                        // Centers horizontally on the screen: with a screen width of 1080 and a
                        // view width of 400, x becomes 340.
                        int centerX = (floatWindowHost.screenWidth - width) / 2;
                        int targetY = windowConfig.offsetY;
                        int previousWidth = floatWindowHost.lastX;
                        // lastX and lastY hold the last seen width and height; a negative lastX
                        // means no size has been recorded yet, so this is the first layout.
                        int firstLayout = previousWidth < 0 ? 1 : 0;
                        boolean sizeChanged = (width == previousWidth && height == floatWindowHost.lastY) ? false : true;
                        floatWindowHost.lastX = width;
                        floatWindowHost.lastY = height;
                        WindowManager.LayoutParams layoutParams = floatWindowHost.layoutParams;
                        // Skips the update once the window sits at the target, since each
                        // updateViewLayout causes another layout pass and another call here.
                        if (layoutParams.x != centerX || layoutParams.y != targetY) {
                            ViewManager viewManager = floatWindowHost.windowManager;
                            if (firstLayout != 0) {
                                layoutParams.x = centerX;
                                layoutParams.y = targetY;
                                // The window manager is told only while the view is attached;
                                // otherwise the new x and y are just written into layoutParams.
                                if (view.isAttachedToWindow()) {
                                    viewManager.updateViewLayout(view, layoutParams);
                                    return;
                                }
                                return;
                            }
                            // A size change after the first layout moves the window by animateTo
                            // instead of jumping.
                            if (sizeChanged) {
                                floatWindowHost.animateTo(centerX, targetY, false);
                                return;
                            }
                            layoutParams.x = centerX;
                            layoutParams.y = targetY;
                            if (view.isAttachedToWindow()) {
                                viewManager.updateViewLayout(view, layoutParams);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
