/*
 * Receives rendered-frame notifications from a codec adapter and applies them to the owning
 * renderer on a handler it creates and registers as the adapter's callback. A message with what 0
 * carries a 64-bit timestamp split across arg1 and arg2. renderFrame drops it unless this object
 * is still the owner's active renderer and a codec exists, marks end of stream for Long.MAX_VALUE,
 * and otherwise updates counters and render state, posts a rendered event on the first move into
 * state 3, and schedules the next frame.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderCallback implements Handler.Callback {
    public final RenderOwner owner;
    public final Handler handler;

    /**
     * The handler wraps this object so its messages reach handleMessage; after setCallback the
     * adapter can deliver notifications as soon as construction ends.
     */
    public FrameRenderCallback(RenderOwner videoRenderer, CodecAdapter codecAdapter) {
        this.owner = videoRenderer;
        this.handler = BuildVersion.createHandler(this);
        codecAdapter.setCallback(this, this.handler);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                int arg1 = msg.arg1;
                int arg2 = msg.arg2;
                int sdkInt = BuildVersion.SDK_INT;
                // The two arguments carry the high and low halves of the timestamp.
                renderFrame((arg1 & 0xffffffffL) << 32 | 0xffffffffL & arg2);
                return true;
            }
            default:
                // Returning false leaves other message codes to the handler's own handling.
                return false;
        }
    }

    public final void renderFrame(long j) {
        RenderOwner videoRenderer = this.owner;
        // Notifications from a callback that is no longer active, or after the codec is gone, are
        // ignored.
        if (this == videoRenderer.activeRenderer && videoRenderer.codec != null) {
            // Long.MAX_VALUE is an end-of-stream marker, not a frame time, so no frame work is
            // done.
            if (j == Long.MAX_VALUE) {
                videoRenderer.endOfStream = true;
                return;
            }
            try {
                videoRenderer.prepareFrame(j);
                videoRenderer.recordFrame(videoRenderer.pendingPts);
                videoRenderer.counters.renderedFrames++;
                FrameState frameState = videoRenderer.state;
                // Read before the write, so the event below fires only on a transition into state
                // 3, not for every frame.
                boolean z = frameState.renderState != 3;
                frameState.renderState = 3;
                frameState.renderTimeUs = BuildVersion.toMicros(SystemClock.elapsedRealtime());
                if (z) {
                    Surface surface = videoRenderer.outputSurface;
                    // Without an output surface no event is posted and firstFrameRendered is left
                    // unchanged.
                    if (surface != null) {
                        MainThreadNotifier notifier = videoRenderer.notifier;
                        Handler notifierHandler = notifier.handler;
                        if (notifierHandler != null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            notifierHandler.post(new RenderedEvent(notifier, surface, elapsedRealtime));
                        }
                        videoRenderer.firstFrameRendered = true;
                    }
                }
                videoRenderer.scheduleNext(j);
            } catch (Exception2 e) {
                videoRenderer.pendingError = e;
            }
        }
    }
}
