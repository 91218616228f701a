/*
 * Array-to-list builders that differ in who owns the result. arrayListOf and toList copy into a
 * growable ArrayList. asList, and listOf when given items, wrap the array itself. The StringList
 * helpers each build a new StringList.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List builders and small list helpers. */
public final class ListUtils3 {
    private ListUtils3() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // A zero-length call returns the shared empty list. Otherwise the result writes through to
        // the array and cannot change size.
        return items.length == 0 ? Collections.emptyList() : Arrays.asList(items);
    }

    public static <T> List<T> asList(T[] items) {
        // The result is backed by items: set changes the array, and add or remove throw.
        return Arrays.asList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static int getLastIndex(List<?> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static StringList newList() {
        return new StringList();
    }

    public static StringList copyOf(StringList list) {
        StringList copy = new StringList();
        // The copy starts empty and receives list's entries through addAll.
        copy.addAll(list);
        return copy;
    }

    public static StringList snapshot(StringList list) {
        // Gives the same result as copyOf.
        return copyOf(list);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
