/*
 * Lifecycle callback that detaches the given observer from its host once the lifecycle reaches
 * ON_DESTROY, so the registration does not outlive its owner.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public final class DestroyObserver implements Cancellable {
    public final ObserverHost observable;
    public final HostObserver observer;

    public DestroyObserver(ObserverHost observerHost, HostObserver hostObserver) {
        this.observable = observerHost;
        this.observer = hostObserver;
    }

    @Override // app.core.Cancellable
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.observable.removeObserver(this.observer);
        } else {
            // Other events only touch the host reference, which throws NullPointerException if it
            // is null.
            this.observable.getClass();
        }
    }
}
