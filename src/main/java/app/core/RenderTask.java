/*
 * Any kind other than 1 takes the pair path, so payload must then be an android.util.Pair of a
 * GlFramebuffer and a Long, and owner must be a ComponentBuilder.
 */
package app.core;

import android.util.Pair;

/**
 * A rendering step posted to the frame executor. Kind 1: the texture's frame was consumed, so
 * the next one may render. Kind 3: hands a queued (frame, timestamp) pair to the consumer.
 */
public final class RenderTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public RenderTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Task2 texture = (Task2) owner;
            // currentFrame is cleared before renderFrame so that the texture sees no frame in
            // flight and can render the next one.
            texture.currentFrame = null;
            texture.renderFrame();
            return;
        }
        Pair frame = (Pair) payload;
        new QueuedFrameTask((ComponentBuilder) owner, (GlFramebuffer) frame.first, (Long) frame.second).run();
    }
}
