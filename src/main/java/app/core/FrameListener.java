/*
 * Turns each frame-available callback into a task on exchange that counts one pending update and
 * renders.
 */
package app.core;

import android.graphics.SurfaceTexture;

/** On each new camera/decoder image of the texture, counts an update and renders on the task runner. */
public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    private final Task2 host;
    private final Exchange exchange;

    public FrameListener(Task2 host, Exchange exchange) {
        this.host = host;
        this.exchange = exchange;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Counting inside the task keeps pendingUpdates touched only where renderFrame runs; two
        // callbacks queue two increments and two renders.
        exchange.execute((Runnable) () -> {
            host.pendingUpdates++;
            host.renderFrame();
        });
    }
}
