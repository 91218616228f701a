/*
 * All three add methods end in schedule and both flush methods in flush, so the names are
 * interchangeable. Events come out in the order they went in.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Player listeners and the events queued for them: flush delivers each queued event to every listener in order. */
public final class EventQueue {
    /**
     * A copy-on-write list lets a listener be added or removed during flush without disturbing the
     * loop in progress, which walks a snapshot.
     */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Action2> pending = new ArrayDeque<>();

    public void schedule(int eventFlag, Action2 event) {
        pending.add(event);
    }

    public void enqueue(int eventFlag, Action2 event) {
        schedule(eventFlag, event);
    }

    public void queueEvent(int eventFlag, Action2 event) {
        schedule(eventFlag, event);
    }

    public void flush() {
        // Events queued by a listener during flush are picked up by this same loop, because it
        // runs until the deque is empty.
        while (!pending.isEmpty()) {
            Action2 event = pending.poll();
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public void flushEvents() {
        flush();
    }
}
