/*
 * Queues change sets and delivers them to registered listeners. Pending changes sit in an atomic
 * reference as a single Set or a List of Sets. drainPending takes the head with compare-and-set
 * and passes it to every listener under the listeners lock. It loops until nothing is pending,
 * unless the dispatcher is released.
 */
package app.core;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class NotificationDispatcher {
    public ListenerEntry currentListener;
    public boolean notifying;
    public final Action2 host;
    public final NextHandler onNextHandler;
    public final ErrorHandler onErrorHandler;
    public CallbackDispatcher2 owner;
    /**
     * Listeners are stored in a ListenerArray with 16 initial slots. The same object also locks
     * the released flag and delivery.
     */
    public final ListenerArray listeners = new ListenerArray(new ListenerEntry[16]);
    public long lastId = -1L;
    /**
     * Holds null, a single Set, or a List whose items are Sets. drainPending always takes from the
     * head.
     */
    public final AtomicReference pending = new AtomicReference<>(null);
    public boolean released = false;

    public NotificationDispatcher(DispatchAction action) {
        this.host = action;
        this.onNextHandler = new NextHandler(7, this);
        this.onErrorHandler = new ErrorHandler(21, this);
    }

    /**
     * Returns true if any listener's onChanged returned true during this drain. When released, it
     * does nothing and returns false.
     */
    public static final boolean drainPending(NotificationDispatcher dispatcher) {
        boolean paused;
        synchronized (dispatcher.listeners) {
            // released is read once under the lock, so a release that happens after this read does
            // not stop the loop.
            paused = dispatcher.released;
        }
        boolean changed = false;
        if (!paused) {
            while (true) {
                AtomicReference pending = dispatcher.pending;
                Object current = pending.get();
                Set changes = null;
                Object remaining = null;
                takeHead: {
                    if (current != null) {
                        if (current instanceof Set) {
                            changes = (Set) current;
                        } else {
                            if (!(current instanceof List)) {
                                ColorProvider.fail("Unexpected notification");
                                throw null;
                            }
                            List list = (List) current;
                            changes = (Set) list.get(0);
                            // A two-item list leaves its second item directly, a longer list
                            // leaves a subList view, and a one-item list leaves null. E.g. [A, B,
                            // C] gives A then [B, C], then B with C left, then C with null.
                            if (list.size() == 2) {
                                remaining = list.get(1);
                            } else if (list.size() > 2) {
                                remaining = list.subList(1, list.size());
                            }
                        }
                        do {
                            // The head is removed only if no other thread changed pending in the
                            // meantime. If it did change, the outer loop reads it again.
                            if (pending.compareAndSet(current, remaining)) {
                                // The head was taken; mark that there are changes to deliver.
                                remaining = changes;
                                break takeHead;
                            }
                        } while (pending.get() == current);
                        continue;
                    }
                }
                if (remaining == null) {
                    return changed;
                }
                synchronized (dispatcher.listeners) {
                    ListenerArray listenerArray = dispatcher.listeners;
                    int size = listenerArray.size;
                    if (size > 0) {
                        Object[] items = listenerArray.items;
                        int index = 0;
                        do {
                            // onChanged is evaluated before the OR, so every listener is called
                            // even after one has returned true.
                            changed = ((ListenerEntry) items[index]).onChanged(changes) || changed;
                        } while (++index < size);
                    }
                }
            }
        }
        return changed;
    }
}
