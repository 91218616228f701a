/*
 * Pairs an integer-keyed entry map with a queue holder; both fields are final, so every caller
 * shares and mutates the same map and queue.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Entries kept by key, and the queue they are evicted through (queue.target holds the eviction list). */
public final class Cache2 {
    public final Queue queue = new Queue();
    public final Map<Integer, Entry> entries = new HashMap<>();

    /** The eviction queue: its target is the list the entries are linked into. */
    public static final class Queue {
        public Object target;
    }
}
