/*
 * Static helpers with Kotlin's first, last, sortedWith and removeAll behaviour. sortedWith returns
 * a new list, while removeAllFrom changes the set it is given.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Collection helpers (Kotlin collection semantics). */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** The first element; throws NoSuchElementException when empty. */
    public static Object first(Iterable<?> items) {
        // Lists are read by index, so they skip the iterator and throw with their own message.
        if (items instanceof List) {
            List<?> list = (List<?>) items;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator<?> it = items.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    /** The last element of the list; throws NoSuchElementException when empty. */
    public static Object last(List<?> items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    /** A new list of the elements in comparator order (stable). */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>();
        for (T item : items) {
            sorted.add(item);
        }
        // List.sort is stable, so elements the comparator calls equal keep their input order.
        sorted.sort(comparator);
        return sorted;
    }

    /** Removes from the set every element of the collection; true if the set changed. */
    public static boolean removeAllFrom(Set<?> set, Collection<?> toRemove) {
        boolean changed = false;
        // Picks the cheaper loop. When toRemove is a Set larger than set, it scans the smaller set
        // and looks each element up in toRemove, so a 3-element set against a 1000-element HashSet
        // costs 3 lookups rather than 1000 removals.
        if (toRemove instanceof Set && toRemove.size() > set.size()) {
            for (Iterator<?> it = set.iterator(); it.hasNext(); ) {
                if (toRemove.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object item : toRemove) {
                // The OR keeps changed true once any removal succeeded, even if later items were
                // absent.
                changed |= set.remove(item);
            }
        }
        return changed;
    }
}
