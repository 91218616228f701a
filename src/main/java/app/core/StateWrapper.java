/*
 * Wraps a Provider2 and prints as the wrapped provider.
 */
package app.core;

public final class StateWrapper {
    public final Provider2 delegate;

    public StateWrapper(Provider2 provider2) {
        this.delegate = provider2;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
