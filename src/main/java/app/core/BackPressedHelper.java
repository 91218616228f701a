/*
 * Wraps a functional handler in an OnBackPressedCallback that starts enabled and registers it for
 * a lifecycle owner; the dispatcher removes it when the owner is destroyed.
 */
package app.core;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** Registers a back-press handler for the owner's lifetime; the handler gets the callback (to disable it). */
public final class BackPressedHelper {
    private BackPressedHelper() {
    }

    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Action2 onBackPressed) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Passing this lets the handler call setEnabled(false) or remove() on its own
                // callback.
                onBackPressed.invoke(this);
            }
        };
        dispatcher.addCallback(owner, callback);
        return callback;
    }

    public static OnBackPressedCallback register(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Action2 onBackPressed) {
        // Same as addCallback.
        return addCallback(dispatcher, owner, onBackPressed);
    }
}
