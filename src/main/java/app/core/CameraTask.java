/*
 * Runs camera work for a CameraController in two steps chosen by kind, reading the owner's
 * previewActive flag, scheduler and cameraHolder. The target passes unchanged from the first task
 * to the second, and the second task attaches it to the holder's single preview callback relay.
 */
package app.core;

import android.hardware.Camera;

public final class CameraTask implements Runnable {
    public final int kind;
    public final CameraController owner;
    public final TaggedWrapper target;

    @Override
    public final void run() {
        // Kind 0 schedules a kind 1 task, which requests a single preview frame.
        switch (this.kind) {
            case 0:
                if (owner.previewActive) {
                    owner.scheduler
                            .schedule(new CameraTask(owner, target, 1));
                }
                return;
            default:
                CameraHolder holder = this.owner.cameraHolder;
                Camera camera = (Camera) holder.camera;
                // A camera and an active preview must both be present; otherwise nothing is
                // registered and this task's target is dropped.
                if (camera != null && holder.previewing) {
                    PreviewCallbackRelay previewCb = (PreviewCallbackRelay) holder.previewCallback;
                    // The relay object is shared through the holder, so each registration replaces
                    // the target set by any earlier task.
                    previewCb.target = target;
                    camera.setOneShotPreviewCallback(previewCb);
                }
                return;
        }
    }

    public CameraTask(CameraController owner, TaggedWrapper target, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
