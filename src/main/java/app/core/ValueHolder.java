package app.core;

/**
 * Single accessor; implementations decide whether getValue computes or stores.
 */
public interface ValueHolder<T> {
    T getValue();
}
