/*
 * Gives the player's analytics side a place to create requests and report events; of these
 * methods, only newRequest does any work.
 */
package app.core;

/**
 * Collects the player's analytics events for its listeners. No analytics listener is registered
 * in this app, so events are described but sent to no one.
 */
public final class Session2 {
    public PlaybackController2 player;
    public final QueueState queue = new QueueState();

    public Request4 newEvent() {
        return null;
    }

    public Request4 newRequest() {
        Request4 request = new Request4();
        // elapsedRealtime counts from boot and keeps counting during sleep, so request times stay
        // ordered even if the wall clock is changed.
        request.realtimeMs = android.os.SystemClock.elapsedRealtime();
        return request;
    }

    public void sendEvent(Object event, int eventFlag, Object eventBody) {
    }

    public void submit(Request4 request, int eventFlag, Object eventBody) {
    }

    public void dispatch(Integer windowIndex, EventKey key, int eventFlag) {
    }

    public void onItemEvent(Integer windowIndex, MediaEntry item, ItemEvent event) {
    }

    public void onItemError(Integer windowIndex, MediaEntry item, Exception error) {
    }
}
