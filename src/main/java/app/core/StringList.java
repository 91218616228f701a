/*
 * Makes a full mutable List from the ArrayList held in items, implementing the five methods
 * AbstractList needs for reading, replacing, inserting and removing.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;

/** A growable list (mostly of path strings) backed by items. */
public class StringList extends AbstractList {
    /**
     * items is public, so edits made on it directly do not bump this list's modCount.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        return items.set(index, element);
    }

    /**
     * AbstractList's add(Object) calls add(size(), element), so this override also makes appending
     * work.
     */
    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        // Bumping modCount on inserts and removals lets AbstractList's iterators throw
        // ConcurrentModificationException when the list changes under them. set leaves it alone
        // because the size stays the same.
        modCount++;
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return items.remove(index);
    }
}
