/*
 * Single-threaded event loop that queues runnables without locks and runs them, together with
 * timed tasks, on its own thread. The _queue slot moves from null to a single Runnable, to a
 * LockFreeTaskQueue once a second task arrives, and to Sentinels.CLOSED after shutdown, always by
 * compare-and-set. Delayed tasks wait in a DelayedHeap ordered by nanoTime; processNextDelay moves
 * the due ones into the queue, runs one task and returns how long the thread may park. Work added
 * from another thread unparks the loop thread. After completion, enqueued tasks go to
 * DefaultExecutor and scheduled ones run immediately.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public abstract class EventLoop extends Handler4 implements TimeCallback {
    /**
     * The updaters locate the volatile fields below by name when the class initializes, so those
     * field names and types must stay in step with these strings.
     */
    public static final AtomicReferenceFieldUpdater queueUpdater = AtomicReferenceFieldUpdater.newUpdater(EventLoop.class, Object.class,
            "_queue");
    public static final AtomicReferenceFieldUpdater delayedUpdater = AtomicReferenceFieldUpdater.newUpdater(EventLoop.class, Object.class,
            "_delayed");
    public static final AtomicIntegerFieldUpdater completedUpdater = AtomicIntegerFieldUpdater.newUpdater(EventLoop.class, "_isCompleted");
    /**
     * Holds the DelayedHeap, which stays null until the first delayed task is scheduled.
     */
    private volatile Object _delayed;
    /**
     * Holds null, one bare Runnable, a LockFreeTaskQueue, or Sentinels.CLOSED.
     */
    private volatile Object _queue;
    /**
     * Set to 1 by shutdown and checked before every enqueue and schedule.
     */
    private volatile int _isCompleted = 0;

    /**
     * An accepted task wakes the loop thread unless the caller is that thread, which reaches the
     * task on its next pass. A rejected task is handed to DefaultExecutor so that it still runs.
     */
    public void enqueue(Runnable runnable) {
        if (tryEnqueue(runnable)) {
            Thread thread = getThread();
            if (Thread.currentThread() != thread) {
                LockSupport.unpark(thread);
                return;
            }
            return;
        }
        DefaultExecutor defaultExecutor = DefaultExecutor.INSTANCE;
        defaultExecutor.enqueue(runnable);
    }

    /**
     * Returns true once the task is stored, and false if the loop is completed or closed. The
     * outer loop exists because any compare-and-set can lose a race, and each retry rereads the
     * current state.
     */
    public final boolean tryEnqueue(Runnable task) {
        while (true) {
            Object obj = queueUpdater.get(this);
            if (completedUpdater.get(this) != 0) {
                return false;
            }
            // For an empty slot, the task is stored directly. If another thread fills the slot
            // first, control returns to the outer loop to handle the new state.
            if (obj == null) {
                do {
                    if (queueUpdater.compareAndSet(this, null, task)) {
                        return true;
                    }
                } while (queueUpdater.get(this) == null);
            } else if (obj instanceof LockFreeTaskQueue) {
                LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) obj;
                // A result of 0 means the task was added. A result of 1 means this queue must be
                // replaced by next() before retrying. A result of 2 rejects the task for good.
                int addTask = lockFreeTaskQueue.addTask(task);
                if (addTask == 0) {
                    return true;
                }
                if (addTask == 1) {
                    // The queue is frozen: replace it with its successor and retry.
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = queueUpdater;
                    LockFreeTaskQueue next = lockFreeTaskQueue.next();
                    while (true) {
                        // Stops once this thread installs next() or sees that another thread
                        // already replaced the queue. The outer loop then retries against whatever
                        // queue is current.
                        if (atomicReferenceFieldUpdater.compareAndSet(this, obj, next)) {
                            break;
                        } else if (atomicReferenceFieldUpdater.get(this) != obj) {
                            break;
                        }
                    }
                } else if (addTask == 2) {
                    return false;
                }
            } else if (obj == Sentinels.CLOSED) {
                return false;
            } else {
                // A lone Runnable is promoted to a queue that holds it first and the new task
                // second, which keeps the tasks in arrival order.
                LockFreeTaskQueue lockFreeTaskQueue2 = new LockFreeTaskQueue(8, true);
                lockFreeTaskQueue2.addTask((Runnable) obj);
                lockFreeTaskQueue2.addTask(task);
                do {
                    if (queueUpdater.compareAndSet(this, obj, lockFreeTaskQueue2)) {
                        return true;
                    }
                } while (queueUpdater.get(this) == obj);
            }
        }
    }

    /**
     * Clears the per-thread holder and marks the loop completed, so later tryEnqueue calls fail.
     * It then closes the queue, runs everything that is ready, and finally runs every remaining
     * delayed task whether or not it is due.
     */
    @Override
    public void shutdown() {
        EventLoopHolder.perThread.set(null);
        completedUpdater.set(this, 1);
        closeQueue:
        while (true) {
            Object obj = queueUpdater.get(this);
            UndecidedSymbol undecidedSymbol = Sentinels.CLOSED;
            // A null slot is replaced by CLOSED; a lost race goes round the loop again.
            if (obj == null) {
                do {
                    if (queueUpdater.compareAndSet(this, null, undecidedSymbol)) {
                        break closeQueue;
                    }
                } while (queueUpdater.get(this) == null);
                continue;
            }
            // An existing queue is closed in place, and its remaining tasks are still drained
            // below.
            if (obj instanceof LockFreeTaskQueue) {
                ((LockFreeTaskQueue) obj).close();
                break;
            }
            if (obj == undecidedSymbol) {
                break;
            }
            // A single pending Runnable is moved into a fresh queue so the drain below still finds
            // it. The completed flag already blocks any new additions.
            LockFreeTaskQueue lockFreeTaskQueue = new LockFreeTaskQueue(8, true);
            lockFreeTaskQueue.addTask((Runnable) obj);
            do {
                if (queueUpdater.compareAndSet(this, obj, lockFreeTaskQueue)) {
                    break closeQueue;
                }
            } while (queueUpdater.get(this) == obj);
        }
        // Drain everything that is ready to run.
        while (processNextDelay() <= 0L) {
        }
        // The drain above stops when processNextDelay reports a positive wait, meaning nothing is
        // ready. All delayed tasks left after that are then taken from the heap head under its
        // lock and passed to runDelayed with this single timestamp.
        long nanoTime = System.nanoTime();
        while (true) {
            HeapBase delayedHeap = (DelayedHeap) delayedUpdater.get(this);
            if (delayedHeap == null) {
                return;
            }
            DelayedNode delayedNode;
            synchronized (delayedHeap) {
                if (HeapBase.sizeUpdater.get(delayedHeap) > 0) {
                    delayedNode = delayedHeap.removeAt(0);
                } else {
                    delayedNode = null;
                }
            }
            if (delayedNode == null) {
                break;
            }
            runDelayed(nanoTime, delayedNode);
        }
    }

    /**
     * Returns true only when pendingQueue, the delayed heap and the task queue are all empty. A
     * CLOSED queue counts as empty.
     */
    public final boolean isQueueEmpty() {
        PathList pathList = this.pendingQueue;
        boolean z = true;
        if (pathList != null ? !pathList.isEmpty() : false) {
            return false;
        }
        DelayedHeap delayedHeap = (DelayedHeap) delayedUpdater.get(this);
        if (delayedHeap != null && HeapBase.sizeUpdater.get(delayedHeap) != 0) {
            return false;
        }
        Object obj = queueUpdater.get(this);
        if (obj != null) {
            if (obj instanceof LockFreeTaskQueue) {
                LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) obj;
                long j = LockFreeTaskQueue.stateUpdater.get(lockFreeTaskQueue);
                // The queue state packs two 30-bit counters in bits 0–29 and 30–59, and equal
                // counters mean no tasks. For example, (5L << 30) | 5 yields 5 for both, so the
                // queue is empty.
                if ((int) (0x3fffffffL & j) == (int) ((j & 0xfffffffc0000000L) >> 30)) {
                    return z;
                }
            } else if (obj == Sentinels.CLOSED) {
                return z;
            }
            // Any other object is a single waiting Runnable, so the loop is not empty.
            z = false;
        }
        return z;
    }

    /**
     * j is the current nanoTime. A schedule result of 0 means the node was stored, 1 means it must
     * run now, and 2 leaves it alone; any other value is an error. A completed loop is treated as
     * result 1 without touching the heap.
     */
    public final void scheduleDelayed(long j, DelayedNode delayedNode) {
        boolean isCompleted = completedUpdater.get(this) != 0;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = delayedUpdater;
        DelayedNode delayedNode2 = null;
        int result;
        if (isCompleted) {
            result = 1;
        } else {
            DelayedHeap delayedHeap = (DelayedHeap) atomicReferenceFieldUpdater.get(this);
            if (delayedHeap == null) {
                // Creates the heap on first use. If another thread installs one first, the shared
                // heap is reread and used instead.
                DelayedHeap newHeap = new DelayedHeap();
                // The heap's base time is the time of the first scheduling.
                newHeap.baseNanos = j;
                while (!atomicReferenceFieldUpdater.compareAndSet(this, null, newHeap)
                        && atomicReferenceFieldUpdater.get(this) == null) {
                }
                Object current = atomicReferenceFieldUpdater.get(this);
                Intrinsics.checkNotNull(current);
                delayedHeap = (DelayedHeap) current;
            }
            result = delayedNode.schedule(j, delayedHeap, this);
        }
        if (result == 0) {
            HeapBase delayedHeap4 = (DelayedHeap) atomicReferenceFieldUpdater.get(this);
            if (delayedHeap4 != null) {
                synchronized (delayedHeap4) {
                    DelayedNode[] delayedNodeArr = delayedHeap4.heap;
                    if (delayedNodeArr != null) {
                        delayedNode2 = delayedNodeArr[0];
                    }
                }
            }
            // The loop's wait only needs shortening when the new node became the earliest one, so
            // the thread is woken only in that case.
            if (delayedNode2 == delayedNode) {
                Thread thread = getThread();
                if (Thread.currentThread() != thread) {
                    LockSupport.unpark(thread);
                }
            }
        } else if (result != 1) {
            if (result != 2) {
                throw new IllegalStateException("unexpected result".toString());
            }
        } else {
            // The task runs immediately with the current time, because the loop will not process
            // it later.
            runDelayed(j, delayedNode);
        }
    }

    /**
     * Converts a millisecond delay to nanoseconds; for example, 1500 ms becomes 1,500,000,000 ns.
     * Delays of 9,223,372,036,854 ms or more clamp to Long.MAX_VALUE so the multiplication cannot
     * overflow, and delays of zero or less become 0.
     */
    @Override
    public final void onTime(long j, CancellableContinuation cancellableContinuation) {
        long j2;
        if (j > 0) {
            if (j >= 9223372036854L) {
                j2 = Long.MAX_VALUE;
            } else {
                j2 = j * 1000000L;
            }
        } else {
            j2 = 0;
        }
        // Delays of Long.MAX_VALUE / 2 ns or more are not scheduled at all, so this loop never
        // resumes the continuation for them.
        if (j2 < 4611686018427387903L) {
            long nanoTime = System.nanoTime();
            CancelFutureOnCancel cancelFutureOnCancel = new CancelFutureOnCancel(this, j2 + nanoTime, cancellableContinuation);
            scheduleDelayed(nanoTime, cancelFutureOnCancel);
            // Registers a DisposeHandle wrapping the scheduled node, to run if the continuation is
            // cancelled.
            cancellableContinuation.invokeOnCancellation(new DisposeHandle(1, cancelFutureOnCancel));
        }
    }

    /**
     * Runs at most one task and returns how long the loop may wait. The result is 0 when a task
     * ran or work is still queued, the time to the earliest delayed task otherwise, and
     * Long.MAX_VALUE when there is nothing at all.
     */
    @Override
    public final long processNextDelay() {
        // An unconfined task that ran counts as progress, and the rest of the method is skipped.
        boolean ranUnconfined = runUnconfinedTask();
        long result = 0L;
        if (ranUnconfined) {
            return 0L;
        }
        HeapBase delayedHeap = (DelayedHeap) delayedUpdater.get(this);
        DelayedNode first = null;
        if (delayedHeap != null && HeapBase.sizeUpdater.get(delayedHeap) != 0) {
            long nanoTime = System.nanoTime();
            DelayedNode removed;
            // Move every delayed task that is due into the task queue.
            do {
                synchronized (delayedHeap) {
                    DelayedNode[] delayedNodeArr = delayedHeap.heap;
                    DelayedNode head;
                    if (delayedNodeArr != null) {
                        head = delayedNodeArr[0];
                    } else {
                        head = null;
                    }
                    if (head == null) {
                        removed = null;
                    } else {
                        // A due head leaves the heap only if tryEnqueue accepts it. If the queue
                        // refuses, the head stays in the heap and the transfer loop ends.
                        removed = (nanoTime - head.nanoTime >= 0L ? tryEnqueue(head) : false) ? delayedHeap.removeAt(0) : null;
                    }
                }
            } while (removed != null);
        }
        Runnable runnable;
        dequeue:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = queueUpdater;
            Object obj = atomicReferenceFieldUpdater.get(this);
            if (obj != null) {
                if (obj instanceof LockFreeTaskQueue) {
                    LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) obj;
                    Object polled = lockFreeTaskQueue.poll();
                    // FROZEN means this queue has been superseded. The successor from next() is
                    // installed and polling starts over.
                    if (polled != LockFreeTaskQueue.FROZEN) {
                        runnable = (Runnable) polled;
                        break;
                    }
                    LockFreeTaskQueue next = lockFreeTaskQueue.next();
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, obj, next)
                            && atomicReferenceFieldUpdater.get(this) == obj) {
                    }
                    continue;
                }
                // A bare Runnable is claimed by swapping the slot back to null. The
                // compare-and-set ensures that only one thread takes and runs it.
                if (obj != Sentinels.CLOSED) {
                    do {
                        if (atomicReferenceFieldUpdater.compareAndSet(this, obj, null)) {
                            runnable = (Runnable) obj;
                            break dequeue;
                        }
                    } while (atomicReferenceFieldUpdater.get(this) == obj);
                    continue;
                }
            }
            // A null or CLOSED slot leaves nothing to run.
            runnable = null;
            break;
        }
        if (runnable != null) {
            runnable.run();
            return 0L;
        }
        PathList pathList = this.pendingQueue;
        // While pendingQueue holds items, the returned wait stays 0.
        if ((pathList == null || pathList.isEmpty() ? Long.MAX_VALUE : 0L) != 0L) {
            Object obj = queueUpdater.get(this);
            computeDelay:
            {
                if (obj != null) {
                    if (!(obj instanceof LockFreeTaskQueue)) {
                        if (obj == Sentinels.CLOSED) {
                            break computeDelay;
                        }
                        // A bare Runnable is still waiting, so the loop must not park.
                        return result;
                    }
                    LockFreeTaskQueue lockFreeTaskQueue = (LockFreeTaskQueue) obj;
                    long state = LockFreeTaskQueue.stateUpdater.get(lockFreeTaskQueue);
                    if ((int) (0x3fffffffL & state) != (int) ((state & 0xfffffffc0000000L) >> 30)) {
                        return result;
                    }
                }
                HeapBase delayedHeap2 = (DelayedHeap) delayedUpdater.get(this);
                if (delayedHeap2 != null) {
                    synchronized (delayedHeap2) {
                        DelayedNode[] delayedNodeArr = delayedHeap2.heap;
                        if (delayedNodeArr != null) {
                            first = delayedNodeArr[0];
                        }
                    }
                    if (first != null) {
                        // Returns the time until the earliest delayed task, never negative; a task
                        // due 2 ms from now yields about 2,000,000.
                        return MathUtils.coerceAtLeast(first.nanoTime - System.nanoTime(), 0L);
                    }
                }
            }
            // No queued or delayed work remains, so the loop may wait indefinitely.
            result = Long.MAX_VALUE;
        }
        return result;
    }

    /**
     * Every dispatch goes through enqueue, and the context is not consulted.
     */
    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        enqueue(runnable);
    }
}
