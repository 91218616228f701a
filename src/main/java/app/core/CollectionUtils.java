/*
 * Java-callable versions of Kotlin collection helpers. Those that return lists build new
 * ArrayLists, except listOf, which returns a fixed-size view over the caller's array.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/** Collection helpers of the Kotlin standard library, for Java callers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object firstOrNull(List list) {
        // Returns null both for an empty list and when the first element is itself null.
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object getOrNull(int index, List list) {
        // Out-of-range indexes, negative ones included, return null instead of throwing; index -1
        // gives null on any list.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The size of a collection, or 10 for another iterable (a capacity hint). */
    public static int sizeOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static List toList(Iterable iterable) {
        List list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static List distinct(Iterable iterable) {
        // LinkedHashSet drops repeats by equals and keeps first-occurrence order, so [b, a, b]
        // becomes [b, a].
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return new ArrayList(set);
    }

    public static Object[] toArray(Collection collection) {
        return collection.toArray();
    }

    public static Object[] toArray(Collection collection, Object[] array) {
        return collection.toArray(array);
    }

    /** Items joined with the separator between prefix and postfix (null: none). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int defaults) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        // The first flag puts the separator only between items: [1, 2] with ", ", "[" and "]"
        // gives "[1, 2]". Items are appended through String.valueOf, so a null item appears as the
        // text null.
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }
}
