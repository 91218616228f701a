/*
 * Every operation adds offset to a view index to reach the backing list. The field size holds the
 * exclusive end index in that list, so each insertion or removal through the view moves the end by
 * the number of elements affected. size() and isEmpty() derive the element count as size minus
 * offset. Searches and removals scan the absolute range directly and convert any match back to a
 * view-relative index. Iteration goes through SubListIterator, and subList nests a further view
 * over this one.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Mutable view over the index range [offset, size) of a backing list.
public final class SubListView implements List, RandomAccessMarker {
    public final List backing;

    public final int offset;

    /**
     * Holds an absolute end index in backing, not an element count: offset 2 and size 5 mean three
     * elements.
     */
    public int size;

    /**
     * toIdx is stored unchanged as the end index within root, not as a length.
     */
    public SubListView(int fromIdx, int toIdx, List root) {
        backing = root;
        offset = fromIdx;
        size = toIdx;
    }

    @Override
    public void add(int index, Object element) {
        backing.add(offset + index, element);
        size++;
    }

    @Override
    public boolean add(Object element) {
        // Inserts at the end of the range, which sits before any backing elements that follow the
        // view, then advances the end.
        backing.add(size++, element);
        return true;
    }

    @Override
    public boolean addAll(Collection elements) {
        backing.addAll(size, elements);
        size += elements.size();
        return elements.size() > 0;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        backing.addAll(offset + index, c);
        size += c.size();
        return c.size() > 0;
    }

    @Override
    public void clear() {
        // Removes from the end downward, so lower indices stay valid as the backing list shifts.
        for (int i = size - 1; i >= offset; i--) {
            backing.remove(i);
        }
        size = offset;
    }

    @Override
    public boolean contains(Object element) {
        for (int i = offset; i < size; i++) {
            if (Intrinsics.areEqual(backing.get(i), element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int index) {
        // The index is checked against this view, so it is relative to the view before offset is
        // added.
        ListChecks.checkIndex(index, this);
        return backing.get(offset + index);
    }

    @Override
    public int indexOf(Object element) {
        for (int i = offset; i < size; i++) {
            if (Intrinsics.areEqual(backing.get(i), element)) {
                // Converts back to a view index: with offset 2, a match at backing index 4 returns
                // 2.
                return i - offset;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size == offset;
    }

    @Override
    public Iterator iterator() {
        return new SubListIterator(0, this);
    }

    @Override
    public int lastIndexOf(Object element) {
        for (int i = size - 1; i >= offset; i--) {
            if (Intrinsics.areEqual(backing.get(i), element)) {
                return i - offset;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new SubListIterator(0, this);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new SubListIterator(index, this);
    }

    @Override
    public boolean remove(Object element) {
        for (int i = offset; i < size; i++) {
            if (Intrinsics.areEqual(backing.get(i), element)) {
                backing.remove(i);
                size--;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object remove(int index) {
        ListChecks.checkIndex(index, this);
        Object removed = backing.remove(offset + index);
        size--;
        return removed;
    }

    @Override
    public boolean removeAll(Collection elements) {
        int before = size;
        for (Object element : elements) {
            // Each call removes at most one match, so it repeats until no occurrence remains in
            // the backing range.
            while (remove(element)) {
            }
        }
        return before != size;
    }

    @Override
    public boolean retainAll(Collection elements) {
        int before = size;
        // Walks backward, so removing index i never shifts elements that have not been checked
        // yet.
        for (int i = size - 1; i >= offset; i--) {
            if (!elements.contains(backing.get(i))) {
                backing.remove(i);
                size--;
            }
        }
        return before != size;
    }

    @Override
    public Object set(int index, Object element) {
        ListChecks.checkIndex(index, this);
        return backing.set(offset + index, element);
    }

    @Override
    public int size() {
        return size - offset;
    }

    @Override
    public List subList(int fromIdx, int toIdx) {
        ListChecks.checkRange(fromIdx, toIdx, this);
        // Indices here are relative to this view, and the new view stores them as its own offset
        // and end within it.
        return new SubListView(fromIdx, toIdx, this);
    }

    @Override
    public Object[] toArray() {
        return CollectionUtils.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionUtils.toArray(this, array);
    }
}
