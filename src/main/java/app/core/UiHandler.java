/*
 * One handler bound to the main looper, created at class load and shared.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler UI work is posted to. */
public final class UiHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }
}
