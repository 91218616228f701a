/*
 * Fans events out to a set of listeners on a given looper: add and remove change the set directly,
 * and insert posts one task that visits every listener.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners of a player, notified on its looper: insert sends an event (an Action2 called
 * with each listener) to all of them. ordered tells whether events keep their order.
 */
public final class Queue {
    /**
     * Copy-on-write, so an add or remove during delivery leaves the running loop alone; the loop
     * sees the set as it was when iteration began.
     */
    public final CopyOnWriteArraySet listeners;
    public final Looper looper;
    public final ClockProvider clock;
    public final Object iterationFinished;
    public final boolean ordered;
    private final Handler handler;

    public Queue(Looper looper, ClockProvider clock, Object iterationFinished) {
        // Starts with an empty set and with ordered set to true.
        this(new CopyOnWriteArraySet(), looper, clock, iterationFinished, true);
    }

    public Queue(CopyOnWriteArraySet listeners, Looper looper, ClockProvider clock, Object iterationFinished, boolean ordered) {
        this.listeners = listeners;
        this.looper = looper;
        this.clock = clock;
        this.iterationFinished = iterationFinished;
        this.ordered = ordered;
        this.handler = new Handler(looper);
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** Sends event (flag eventFlag, -1 for none) to every listener on the looper. */
    public void insert(int eventFlag, Action2 event) {
        // Each event is posted as its own task, so listeners receive events in posting order on
        // the looper thread; eventFlag plays no part in delivery.
        handler.post(() -> {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        });
    }
}
