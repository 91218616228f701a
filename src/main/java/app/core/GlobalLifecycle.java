package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle that is always resumed, for image requests not tied to a screen. */
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    private final LifecycleOwner owner = () -> this;

    private GlobalLifecycle() {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver) observer;
        lifecycleObserver.onCreate(owner);
        lifecycleObserver.onStart(owner);
        lifecycleObserver.onResume(owner);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }
}
