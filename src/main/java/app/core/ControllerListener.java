/*
 * A listener whose callbacks all do nothing; the no-argument form leaves service and session null.
 */
package app.core;

/**
 * Listener of a media controller; by default it ignores every event. The notification manager's
 * listener also keeps the service and the session it watches.
 */
public final class ControllerListener implements PlaybackControllerListener {
    public final Object service;
    public final Object session;

    public ControllerListener() {
        this(null, null);
    }

    public ControllerListener(Object service, Object session) {
        this.service = service;
        this.session = session;
    }

    /** A result already completed with code 0 (success). */
    public static PendingResult successResult() {
        PendingResult result = new PendingResult();
        // Completed before it is returned, so callers see a finished result and never wait on it.
        result.complete(Integer.valueOf(0));
        return result;
    }

    @Override
    public void onDisconnected(PlaybackController controller) {
    }

    public void onLayoutChanged() {
    }
}
