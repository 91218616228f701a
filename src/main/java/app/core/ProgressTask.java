/*
 * Runs one of three callbacks chosen by taskType, each acting on the object passed as
 * progressTracker, with sequence as the completion threshold. Type 0 and the default move
 * framebuffers from a pool's free queue to its used queue while the pool is below capacity and the
 * head fence time is no later than sequence, deleting the paired GL sync object each time. Type 1
 * hands the next queued frame to the owner's release method and, once the queue empties during a
 * drain, fires the releaser.
 */
package app.core;

import android.opengl.GLES30;
import android.util.Pair;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ProgressTask implements QueuedTask {
    public final long sequence;
    public final Object progressTracker;
    public final int taskType;

    public ProgressTask(int taskType, long sequence, Object progressTracker) {
        this.taskType = taskType;
        this.progressTracker = progressTracker;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                FragmentTransitionState fragmentTransition = (FragmentTransitionState) this.progressTracker;
                long sequenceSignature = this.sequence;
                // Holding the state's lock keeps the pool, fence and sync queues changing
                // together, and flush runs after the loop under the same lock.
                synchronized (fragmentTransition) {
                    while (fragmentTransition.pool.count() < fragmentTransition.pool.capacity) {
                        long fenceTime = fragmentTransition.fences.element();
                        // The loop stops at the first fence later than sequence; e.g. head fences
                        // 5, 8, 12 with sequence 8 move two buffers if capacity allows.
                        if (fenceTime > sequenceSignature) {
                            break;
                        }
                        BottomSheetController pool = fragmentTransition.pool;
                        ArrayDeque freeQueue = (ArrayDeque) pool.freeQueue;
                        Check.check(!freeQueue.isEmpty());
                        GlFramebuffer framebuffer = (GlFramebuffer) freeQueue.remove();
                        ((ArrayDeque) pool.usedQueue).add(framebuffer);
                        // fences and sync are removed together so their heads stay paired; the
                        // deleted sync belongs to the fence just consumed.
                        fragmentTransition.fences.remove();
                        GLES30.glDeleteSync(fragmentTransition.sync.remove());
                        GlErrors.check();
                    }
                    fragmentTransition.flush();
                }
                return;
            }
            case 1: {
                Scheduler fenceTracker = (Scheduler) this.progressTracker;
                FrameController pool = (FrameController) fenceTracker.owner;
                // Nothing happens while a pending item exists; otherwise the queue must hold an
                // entry, since ConcurrentLinkedQueue.remove throws on an empty queue.
                if (pool.pending == null) {
                    Check.check(!pool.released);
                    ConcurrentLinkedQueue queue = pool.queue;
                    Pair item = (Pair) queue.remove();
                    GlFramebuffer first = (GlFramebuffer) item.first;
                    long presentationTime = (Long) item.second;
                    pool.release(fenceTracker.index, first, presentationTime, this.sequence);
                    // The releaser fires only when this release empties the queue while draining
                    // is set, and draining is cleared so it fires once.
                    if (queue.isEmpty() && pool.draining) {
                        BufferReleaser releaser = pool.releaser;
                        releaser.release();
                        pool.draining = false;
                    }
                }
                return;
            }
            default: {
                FrameController controller = (FrameController) this.progressTracker;
                long sequenceSignature = this.sequence;
                // This path requires a pending item, the opposite of type 1's condition.
                Check.check(controller.pending != null);

                while (true) {
                    BottomSheetController pool = controller.pool;
                    // Returns as soon as the pool is full; unlike type 0 there is no flush
                    // afterwards.
                    if (pool.count() >= pool.capacity) {
                        return;
                    }
                    long fenceTime = controller.fences.element();
                    if (fenceTime > sequenceSignature) {
                        break;
                    }
                    ArrayDeque freeQueue = (ArrayDeque) pool.freeQueue;
                    Check.check(!freeQueue.isEmpty());
                    GlFramebuffer framebuffer = (GlFramebuffer) freeQueue.remove();
                    ((ArrayDeque) pool.usedQueue).add(framebuffer);
                    controller.fences.remove();
                    GLES30.glDeleteSync(controller.sync.remove());
                    GlErrors.check();
                    // The listener is told once for each framebuffer moved.
                    controller.listener.onCapacityAvailable();
                }
                return;
            }
        }
    }
}
