/*
 * Each state object has one Callbacks list; each dispatch runs whatever callbacks are registered
 * at that moment.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State shared by running interpolations; its frame callbacks are run together by {@code callbacks.dispatch()}
 * (ExecRunnable kind 25).
 */
public final class InterpolatorState {
    public final Callbacks callbacks = new Callbacks();

    /** Callbacks run in the order added; the list may change while it is dispatched. */
    public static final class Callbacks {
        /**
         * Copy-on-write lets a callback add or remove entries during dispatch: the loop keeps the
         * snapshot it started with, so the change shows on the next dispatch.
         */
        private final List<Runnable> list = new CopyOnWriteArrayList<>();

        public void add(Runnable callback) {
            list.add(callback);
        }

        public void remove(Runnable callback) {
            // Removes only the first matching entry, so a callback added twice keeps running until
            // it is removed again.
            list.remove(callback);
        }

        public void dispatch() {
            for (Runnable callback : list) {
                callback.run();
            }
        }
    }
}
