/*
 * Starts a playback controller's connection when run on the controller's looper.
 */
package app.core;

/** Posted to the controller's looper: starts connecting the playback controller to the player service. */
public final class ConnectRunnable implements Runnable {
    public final Object connectionFuture;
    public final PlaybackController controller;
    public final int kind;

    public ConnectRunnable(Object connectionFuture, PlaybackController controller, int kind) {
        this.connectionFuture = connectionFuture;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only the controller is used here.
        controller.connect();
    }
}
