/*
 * Finishes the notification's controller connection for one session. It runs after the connection
 * future completes, attaches the notification listener on success and forgets the session on any
 * failure.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs when the notification's media controller for a session has connected (kind 5): the
 * controller gets the notification's listener; if connecting failed the session's entry is dropped
 * so a later update can try again.
 */
public final class ConnectCallback implements Runnable {
    public final NotificationState state;
    public final ControllerFuture future;
    public final ControllerListener listener;
    public final SessionHandle session;
    public final int kind;

    public ConnectCallback(NotificationState state, ControllerFuture future, ControllerListener listener, SessionHandle session, int kind) {
        this.state = state;
        this.future = future;
        this.listener = listener;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // With a zero timeout the future must already be done; if it is not, TimeoutException
            // treats the connection as failed.
            Object controller = future.get(0, TimeUnit.MILLISECONDS);
            // A result that is not a PlaybackController is left alone and stays in the map.
            if (controller instanceof PlaybackController) {
                ((PlaybackController) controller).addListener(listener);
            }
        } catch (ExecutionException | TimeoutException | InterruptedException | java.util.concurrent.CancellationException e) {
            // Removing the entry lets a later notification update connect that session again.
            state.controllers.remove(session);
        }
    }
}
