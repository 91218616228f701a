/*
 * An immutable set holding exactly one non-null element, with every query answered directly from
 * that element.
 */
package app.core;

public final class SingletonSet extends BaseImmutableSet {
    public final transient Object value;

    public SingletonSet(Object element) {
        // null check
        element.getClass();
        value = element;
    }

    @Override
    public final boolean contains(Object object) {
        return value.equals(object);
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its element hashes, so with one element it is just that
        // element's hash.
        return value.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + value.toString() + "]";
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final MediaSourceBuilder asList() {
        return MediaSourceBuilder.of(value);
    }

    @Override
    public final int copyInto(int index, Object[] array) {
        // Writes the element at index and returns the next free slot: copyInto(3, a) fills a[3]
        // and returns 4.
        array[index] = value;
        return index + 1;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        ValueIterator iterator = new ValueIterator(0);
        iterator.item = value;
        return iterator;
    }
}
