/*
 * Static helpers that each work alone. Most of them return a new ArrayList that the caller owns.
 * listOf and transform instead return views that stay linked to their source.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** List helpers: building, slicing, sorting, mapping views and hex text of bytes. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> combine(T first, List<? extends T> rest) {
        // Sized for rest plus one so adding never regrows the array. first is placed at index 0,
        // ahead of rest in its own order.
        List<T> list = new ArrayList<>(rest.size() + 1);
        list.add(first);
        list.addAll(rest);
        return list;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Arrays.asList is fixed-size and backed by the array: set writes through to the array,
        // while add and remove throw.
        return Arrays.asList(items);
    }

    public static int lastIndex(List<?> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static <T> List<T> take(List<T> list, ListLimit limit) {
        // The count is clamped to 0..size, so -2 gives an empty list and 10 on a 3-item list gives
        // all 3. Copying detaches the result from the source.
        return new ArrayList<>(list.subList(0, Math.min(Math.max(limit.count, 0), list.size())));
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        // Lists of 0 or 1 items are left as they are.
        if (list.size() > 1) {
            list.sort(comparator);
        }
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        // The sort runs on a fresh copy, so items keeps its original order.
        List<T> list = toList(items);
        list.sort(comparator);
        return list;
    }

    public static <T> List<T> toList(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** A read-only view applying the mapper to each item on access. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List transform(List source, Action2 mapper) {
        // Nothing is copied: each get applies the mapper again, so changes to the source show
        // through and the mapper may run many times for one index. Writes throw, as AbstractList's
        // defaults do.
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return mapper.invoke(source.get(index));
            }

            @Override
            public int size() {
                return source.size();
            }
        };
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static String encode(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two lowercase hex digits, high nibble first. The masks drop sign
            // extension, so byte -1 yields ff.
            text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return text.toString();
    }
}
