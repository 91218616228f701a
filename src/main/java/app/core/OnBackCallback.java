/*
 * handleOnBackPressed is final and only calls run, so subclasses implement run; enabled goes
 * straight to the AndroidX callback.
 */
package app.core;

import androidx.activity.OnBackPressedCallback;

/** Back-press callback whose handling is {@link #run()}. */
public abstract class OnBackCallback extends OnBackPressedCallback {
    public OnBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        run();
    }

    public abstract void run();
}
