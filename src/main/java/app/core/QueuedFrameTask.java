/*
 * Defers one frame delivery. When run, it treats the queue's secondary as a ShaderProgramBase and
 * its primary as a MediaSpec, then calls present with the stored frame and timestamp.
 */
package app.core;

/** Hands one frame of a frame-consumption queue to the consuming shader program. */
public final class QueuedFrameTask implements Runnable {
    public final ComponentBuilder queue;
    public final GlFramebuffer frame;
    public final long timestampUs;

    public QueuedFrameTask(ComponentBuilder queue, GlFramebuffer frame, long timestampUs) {
        this.queue = queue;
        this.frame = frame;
        this.timestampUs = timestampUs;
    }

    @Override
    public void run() {
        ((ShaderProgramBase) queue.secondary).present((MediaSpec) queue.primary, frame, timestampUs);
    }
}
