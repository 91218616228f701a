/*
 * Observes a Lifecycle to defer emoji setup until the first resume. It keeps the initializer and
 * the observed lifecycle, posts a DeferredInitRunnable to the main looper, and then detaches.
 */
package app.core;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** On the first resume, schedules deferred emoji loading and stops observing. */
public final class EmojiInitCallback implements DefaultLifecycleObserver {
    public EmojiInitCallback(EmojiCompatInitializer initializer, Lifecycle callback) {
        this.initializer = initializer;
        this.callback = callback;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // The handler from Handlers.createAsync targets the main looper, so the runnable runs on
        // the main thread about 500 ms later.
        Handlers.createAsync(Looper.getMainLooper())
            .postDelayed(new DeferredInitRunnable(1), 500L);
        // Removing the observer inside onResume means later resumes schedule nothing more.
        this.callback.removeObserver(this);
    }

    public final EmojiCompatInitializer initializer;
    /**
     * Despite its name, this field is the Lifecycle being observed, and it is the one the observer
     * is removed from.
     */
    public final Lifecycle callback;
}
