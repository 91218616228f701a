/*
 * Static collection helpers. Copies and sorts produce new ArrayLists. toSet and distinct keep
 * first-seen order through a LinkedHashSet. The pick methods throw on empty input, except
 * firstOrNull and getOrNull, which return null. joinToString$default takes a bit mask whose set
 * bits replace arguments with defaults, and join and joinToString forward to it unchanged.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Collection helpers: copies, picks, sorting, sums and joining to text. */
public final class ListUtils2 {
    private ListUtils2() {
    }

    public static <T> List<T> toList(Iterable<T> items) {
        // A new list on every call, so the caller may change it without touching items.
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> copyOf(Iterable<T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> toMutableList(Iterable<T> items) {
        // The cast holds because toList always builds an ArrayList.
        return (ArrayList<T>) toList(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> items) {
        // The ArrayList constructor copies the collection's elements into a new backing array.
        return new ArrayList<>(items);
    }

    public static <T> Set<T> toSet(Iterable<T> items) {
        // LinkedHashSet drops later duplicates by equals and hashCode and keeps the first one's
        // position.
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }

    public static <T> List<T> distinct(Iterable<T> items) {
        // [b, a, b, c] gives [b, a, c].
        return new ArrayList<>(toSet(items));
    }

    public static <T> List<T> filterItems(Iterable<T> items, Action2<? super T, Boolean> predicate) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            // The Boolean result is unboxed here, so the predicate must not return null.
            if (predicate.invoke(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** Removes from list, in place, every item the predicate answers true for; true when any was removed. */
    public static <T> boolean removeAll(List<T> list, Action2<? super T, Boolean> predicate) {
        boolean removed = false;
        // Removal goes through the iterator, which avoids ConcurrentModificationException when
        // deleting from an ArrayList while walking it.
        for (java.util.Iterator<T> it = list.iterator(); it.hasNext(); ) {
            // Boolean.TRUE.equals treats a null answer as false, so such items stay in the list.
            if (Boolean.TRUE.equals(predicate.invoke(it.next()))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static <T> T firstItem(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        // An empty iterable throws NoSuchElementException rather than returning null.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T getOrNull(int index, List<T> list) {
        // The index comes first. Out of range on either side, such as -1 or size, gives null, as
        // does a stored null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static <T> T single(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        T item = iterator.next();
        // A second element makes this throw IllegalArgumentException: [x] gives x, while [] and
        // [x, y] both throw.
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return item;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> sorted(Iterable<T> items) {
        List<T> list = toList(items);
        // The raw cast allows a natural-order sort. With two or more elements that are not
        // mutually Comparable, sort throws ClassCastException.
        Collections.sort((List) list);
        return list;
    }

    public static <T> List<T> sorted(Iterable<T> items, Comparator<? super T> comparator) {
        // A null comparator sorts by natural order, since List.sort accepts null.
        return sortedWith(items, comparator);
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        List<T> list = toList(items);
        list.sort(comparator);
        return list;
    }

    public static double sum(Iterable<? extends Number> items) {
        // Every number is widened to double before adding, so integer inputs also give a double
        // total; an empty iterable gives 0.0.
        double total = 0;
        for (Number item : items) {
            total += item.doubleValue();
        }
        return total;
    }

    public static double sumDoubles(Iterable<? extends Number> items) {
        // Same computation as sum.
        return sum(items);
    }

    public static double sumSizes(Iterable<? extends Number> items) {
        return sum(items);
    }

    /** Kotlin joinToString with defaults: mask bits 1 separator, 2 prefix, 4 postfix, 32 transform. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Action2 transform, int mask) {
        // A set bit replaces the argument with its default: ", " for the separator, and nothing
        // for the prefix or postfix.
        CharSequence sep = (mask & 1) != 0 ? ", " : separator;
        // A null prefix is treated like the default, so it adds nothing rather than the text null.
        StringBuilder builder = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            // The separator goes before every item except the first, so a, b, c get two separators
            // and none at the end.
            if (!first) {
                builder.append(sep);
            }
            first = false;
            // With bit 32 set or a null transform, the item itself is appended; otherwise the
            // transform's result is.
            Object text = (mask & 32) == 0 && transform != null ? transform.invoke(item) : item;
            // CharSequence and Character values are appended directly. Anything else goes through
            // append(Object), which writes null as the text null.
            if (text instanceof CharSequence) {
                builder.append((CharSequence) text);
            } else if (text instanceof Character) {
                builder.append(((Character) text).charValue());
            } else {
                builder.append(text);
            }
        }
        builder.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        // Items [1, 2] with mask 7 give "1, 2". The same items with separator "-", prefix "[",
        // postfix "]", mask 0 and a null transform give "[1-2]".
        return builder.toString();
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Action2 transform, int mask) {
        // Forwards all six arguments, mask included, so the defaults apply exactly as above.
        return joinToString$default(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Action2 transform, int mask) {
        return joinToString$default(items, separator, prefix, postfix, transform, mask);
    }
}
