/*
 * Acts as a CancelSignal whose invoke stops the controller when it reports playing, and always
 * returns Unit.
 */
package app.core;

import kotlin.Unit;

/** Kind 11: the main screen's mini player registered as a background-playback pause action; running it stops a playing controller. */
public final class CallbackRunner implements CancelSignal {
    public final PlaybackController controller;
    public final int kind;
    public final Object owner;

    public CallbackRunner(PlaybackController controller, int kind, Object owner) {
        this.controller = controller;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Checking isPlaying first means a paused or stopped controller is left alone.
        if (controller.isPlaying()) {
            controller.stop();
        }
        return Unit.INSTANCE;
    }
}
