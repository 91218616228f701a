/*
 * Holds two buffer queues and a capacity, and count() reports the size of usedQueue while
 * freeQueue is left uncounted.
 */
package app.core;

import java.util.ArrayDeque;

/** A pool of frame buffers: usedQueue holds those ready for reuse, freeQueue those handed out; count() is the ready ones. */
public final class BottomSheetController {
    public final ArrayDeque freeQueue = new ArrayDeque();
    public final ArrayDeque usedQueue = new ArrayDeque();
    public int capacity;

    public int count() {
        return usedQueue.size();
    }
}
