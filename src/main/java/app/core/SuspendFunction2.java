/*
 * Bridges the CodeMessageListener callback into the Function2 chain: onMessage passes code and
 * message to invoke as its two arguments.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (a suspend block with its continuation, a content block, a result
 * callback). Implementations override one of invoke, onWebViewEvent or bind; each default passes
 * the call on to the next, so any of them reaches the one overridden.
 */
public interface SuspendFunction2 extends Function2, CodeMessageListener {
    @Override
    default void onMessage(Integer code, String message) {
        // Whatever invoke returns is dropped, since onMessage returns nothing.
        invoke(code, message);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return onWebViewEvent(first, second);
    }

    default Object onWebViewEvent(Object first, Object second) {
        return bind(first, second);
    }

    default Object bind(Object first, Object second) {
        return invoke(first, second);
    }
}
