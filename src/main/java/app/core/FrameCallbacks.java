/*
 * Runs a Runnable on the next display frame by wrapping it in a Choreographer frame callback.
 */
package app.core;

import android.view.Choreographer;

public abstract class FrameCallbacks {
    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameRunnableCallback(runnable));
    }
}
