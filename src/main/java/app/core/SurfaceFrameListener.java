/*
 * Raises the target holder's frameAvailable flag each time the SurfaceTexture reports a new frame;
 * it never lowers the flag.
 */
package app.core;

import android.graphics.SurfaceTexture;

public final  class SurfaceFrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public final FrameFlagHolder target;

    public SurfaceFrameListener(FrameFlagHolder target) {
        this.target = target;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            target.frameAvailable.set(true);
    }

}
