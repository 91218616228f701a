/*
 * Lazily builds one dependency component for each activity from the application's component, plus
 * one EditPreviewSession; the same lock guards both.
 */
package app.core;

import android.app.Activity;

/** Builds and keeps an activity's dependency component and its saved-state holder. */
public final class ActivityComponentHolder {
    public final Activity activity;
    private final Object lock = new Object();
    /**
     * Volatile, so a component set inside the lock is seen by threads that check it outside the
     * lock.
     */
    private volatile ComponentHolder component;
    private EditPreviewSession savedStateHolder;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    public Object getGeneratedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the component is built,
        // and the second check inside stops two threads from each building a component.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    // The Application must implement ComponentOwner, and provide must return an
                    // AppComponent; otherwise the casts throw.
                    Object app = ((ComponentOwner) activity.getApplication()).provide();
                    component = new ComponentHolder(activity, (AppComponent) app);
                }
            }
        }
        return component;
    }

    public Object generatedComponent() {
        return getGeneratedComponent();
    }

    public Object component() {
        return getGeneratedComponent();
    }

    public EditPreviewSession getHiltViewModelFactory() {
        // Always takes the lock; the session is created on the first call and the same instance is
        // returned after that.
        synchronized (lock) {
            if (savedStateHolder == null) {
                savedStateHolder = new EditPreviewSession(activity);
            }
            return savedStateHolder;
        }
    }
}
