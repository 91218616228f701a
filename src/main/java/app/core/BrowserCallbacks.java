/*
 * Implements both callback interfaces, and a disconnect from the controller does nothing.
 */
package app.core;

public final class BrowserCallbacks implements ControllerCallback, PlaybackControllerListener {
    @Override
    public void onDisconnected(PlaybackController controller) {
    }
}
