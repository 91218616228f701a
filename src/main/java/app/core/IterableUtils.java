/*
 * Provides static helpers for Iterable and List: the first element or a default, the last element,
 * and removing items over a range. EMPTY holds one shared EmptyIterator.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class IterableUtils {

    public static final EmptyIterator EMPTY;

    static {
        EMPTY = new EmptyIterator(0);
    }

    public static Object getFirstOrDefault(Iterable iterable, Object defaultValue) {
        Iterator it = iterable.iterator();
        if (it.hasNext()) {
            defaultValue = it.next();
        }
        return defaultValue;
    }

    /**
     * Lists are read by index and throw NoSuchElementException when empty. Other iterables are
     * walked to the end, and an empty one throws from it.next().
     */
    public static Object getLast(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }

        Iterator it = iterable.iterator();
        Object next;
        do {
            next = it.next();
        } while (it.hasNext());
        return next;
    }

    // Drops matching items after index 'to', then every item in [from, to).
    public static void removeIfInRange(List list, Predicate predicate, int from, int to) {
        int i;
        // Walks downward so removals never shift indexes not yet visited. Index 'to' is never
        // tested or removed. Example: size 6, from 1, to 3 tests indexes 5 and 4, then removes 2
        // and 1, keeping 0 and 3.
        for (i = list.size() - 1; i > to; i--) {
            Object item = list.get(i);
            if (predicate.apply(item)) {
                list.remove((int) i);
            }
        }
        for (i = to - 1; i >= from; i--) {
            list.remove(i);
        }
    }
}
