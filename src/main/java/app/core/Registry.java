/*
 * pause copies entries while holding LOCK and runs the copy after releasing it. So an action may
 * add or remove entries without a ConcurrentModificationException and without holding the lock.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Looks up components by type. Statically, it also keeps the actions that pause background
 * playback (entries, guarded by LOCK); pause runs them all.
 */
public abstract class Registry {
    public static final Object LOCK = new Object();
    /**
     * LinkedHashSet keeps insertion order, which is the order pause runs the actions in.
     */
    public static final LinkedHashSet entries = new LinkedHashSet();

    public abstract Object get(Class type);

    public static void pause() {
        ArrayList actions;
        synchronized (LOCK) {
            actions = new ArrayList(entries);
        }
        // Each element must be a CancelSignal, or the cast throws and the remaining actions don't
        // run.
        for (Object action : actions) {
            ((CancelSignal) action).invoke();
        }
    }
}
