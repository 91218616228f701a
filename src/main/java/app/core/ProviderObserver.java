/*
 * Watches one entry of a listener and calls back only when it changes. setListener reads the
 * Options2 stored under ObserverKey.KEY, and the callback fires only when that value differs from
 * the last one seen. Two observers are equal when their callbacks are equal.
 */
package app.core;

public final class ProviderObserver implements Listenable {

    public Options2 lastValue;
    public final Action2 callback;

    public ProviderObserver(Action2 callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProviderObserver)) return false;
        return Intrinsics.areEqual(((ProviderObserver) object).callback, this.callback);
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public void setListener(Listener listener) {
        Options2 options = (Options2) listener.get(ObserverKey.KEY);
        // lastValue starts as null, so a first read of null does not fire the callback.
        if (!Intrinsics.areEqual(options, this.lastValue)) {
            this.lastValue = options;
            this.callback.invoke(options);
        }
    }
}
