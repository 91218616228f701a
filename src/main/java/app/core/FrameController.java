/*
 * release moves a frame buffer from the pool's used queue to its free queue, then tells the
 * listener that capacity is back. The two Long queues start empty.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Hands rendered frame buffers on in order and recycles them once their fences pass. */
public final class FrameController {
    public final BottomSheetController pool;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final ArrayDeque<Long> fences = new ArrayDeque<>();
    public final ArrayDeque<Long> sync = new ArrayDeque<>();
    public Object pending;
    public boolean released;
    public boolean draining;
    public BufferReleaser releaser;
    public Listener listener;

    /** Told each time a frame buffer becomes free. */
    public interface Listener {
        void onCapacityAvailable();
    }

    public FrameController(BottomSheetController pool) {
        this.pool = pool;
    }

    /** Returns a used frame buffer to the free pool. */
    @SuppressWarnings("unchecked")
    public void release(int index, GlFramebuffer framebuffer, long presentationTimeUs, long sequence) {
        ((ArrayDeque) pool.usedQueue).remove(framebuffer);
        ((ArrayDeque) pool.freeQueue).add(framebuffer);
        // The listener runs only after the buffer is in freeQueue, so it can take that buffer at
        // once; both pool queues must be ArrayDeques or the casts throw.
        if (listener != null) {
            listener.onCapacityAvailable();
        }
    }
}
