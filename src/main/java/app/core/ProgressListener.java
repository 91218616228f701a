/*
 * One listener type serves many callback shapes: the four chained defaults form a cycle that the
 * overridden method breaks. The convenience methods enter the cycle through invoke.
 */
package app.core;

import java.io.IOException;

/**
 * A general one-value callback. Implementations override one of invoke, accept, onResult or
 * placeChildren; each of these defaults passes the value on to the next, so any of them reaches
 * the one overridden. The other methods send their value through invoke.
 */
public interface ProgressListener extends Action2 {
    @Override
    default Object invoke(Object value) {
        return accept(value);
    }

    default Object accept(Object value) {
        return onResult(value);
    }

    default Object onResult(Object value) {
        return placeChildren(value);
    }

    /**
     * This closes the cycle back to invoke, so an implementation that overrides none of the four
     * recurses until StackOverflowError.
     */
    default Object placeChildren(Object value) {
        return invoke(value);
    }

    /**
     * Only data is passed on; success, message and code are dropped.
     */
    default Object onResult(Boolean success, Object data, String message, Integer code) {
        return invoke(data);
    }

    default void onProgress(int percent) {
        invoke(Integer.valueOf(percent));
    }

    default void onError(IOException error) {
        invoke(error);
    }

    /**
     * Completion arrives as a null value, so implementations need to tell null apart from real
     * results.
     */
    default void onDone() {
        invoke(null);
    }

    default Object resolve(Long id) {
        return invoke(id);
    }
}
