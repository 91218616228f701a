/*
 * A thin wrapper over a HashMap keyed by boxed long ids.
 */
package app.core;

import java.util.HashMap;

/** Values by long id (pointer/entry id), with an optional initial capacity. */
public final class TimelineStore {
    private final HashMap<Long, Object> values;

    public TimelineStore(Integer capacity) {
        // A null capacity uses the HashMap default; zero or a negative capacity becomes 1.
        this.values = capacity == null ? new HashMap<>() : new HashMap<>(Math.max(capacity, 1));
    }

    public Object get(long id) {
        return values.get(id);
    }

    /**
     * The value comes before the id here, unlike in get and remove; putting an existing id
     * replaces its value.
     */
    public void put(Object value, long id) {
        values.put(id, value);
    }

    public void remove(long id) {
        values.remove(id);
    }

    public int size() {
        return values.size();
    }
}
