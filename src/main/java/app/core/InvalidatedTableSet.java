/*
 * A Set backed by a LinkedHashSet. Adding keeps first-read order and drops repeats, with add
 * returning false for an id already present; removal goes through the backing iterator.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ids of the tables found invalidated in one refresh, in the order they were read.
 */
public final class InvalidatedTableSet extends AbstractSet<Integer> {
    public final Set<Integer> tables = new LinkedHashSet<>();

    @Override
    public boolean add(Integer tableId) {
        return tables.add(tableId);
    }

    @Override
    public Iterator<Integer> iterator() {
        return tables.iterator();
    }

    @Override
    public int size() {
        return tables.size();
    }
}
