/*
 * Class load sets defaultValue to 0, reads the shared linear interpolator, and creates a
 * main-looper Handler with a kind-0 MessageCallback.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandler2 {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        LinearInterpolator linearInterpolator = AnimationDefaults.LINEAR;
        new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }
}
