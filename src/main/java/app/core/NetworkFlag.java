/*
 * Holds a process-wide AtomicBoolean and two failure handlers that both pass the response straight
 * to ErrorHandler.handleError.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** The sign-in flag the login screen clears when it closes without a session, and the failed-response handlers. */
public final class NetworkFlag {
    /**
     * Starts false; threads can set and read it without a lock.
     */
    public static final AtomicBoolean active = new AtomicBoolean();

    private NetworkFlag() {
    }

    /** Shows a failed response's message unless the response is silent. */
    public static void handleFailure(Object response) {
        ErrorHandler.handleError(response);
    }

    /**
     * Does exactly what handleFailure does.
     */
    public static void handle(Object response) {
        ErrorHandler.handleError(response);
    }
}
