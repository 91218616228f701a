/*
 * Each iterator call builds a fresh FilterIterator over a new source iterator. The view can
 * therefore be walked many times and always reflects the current source.
 */
package app.core;

import java.util.Iterator;

/** A live view of the items of source that the predicate accepts. */
public final class FilteredIterable implements Iterable<Object> {
    private final Iterable<?> source;
    private final Action2<Object, Boolean> predicate;

    @SuppressWarnings("unchecked")
    public FilteredIterable(Iterable<?> source, Action2<?, Boolean> predicate) {
        this.source = source;
        // The unchecked cast widens the predicate's input to Object. A predicate that expects a
        // narrower type throws ClassCastException when a non-matching item reaches it.
        this.predicate = (Action2<Object, Boolean>) predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        return new FilterIterator(source.iterator(), predicate);
    }
}
