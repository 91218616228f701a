/*
 * Set view of an ImmutableMap3's entries. Iteration and size come from the EntryList, membership
 * is a map lookup, and equals and hashCode follow the Set contract.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** The entry set of an ImmutableMap3, backed by its EntryList. */
public final class EntryListSet extends ImmutableCollection implements Set {
    public final ImmutableMap3 map;
    public final EntryList list;

    public EntryListSet(ImmutableMap3 map, EntryList list) {
        this.map = map;
        this.list = list;
    }

    /** An entry is present when the map holds its key with an equal value. */
    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object value = entry.getValue();
        // A null value never matches, so an entry with a null value is reported absent. Membership
        // uses map.get rather than a scan of the list.
        return value != null && value.equals(this.map.get(entry.getKey()));
    }

    @Override
    public Iterator iterator() {
        return this.list.iterator();
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        // Equal sizes plus containing every element of the other set mean equal contents; a Set of
        // any type can be compared.
        return other.size() == size() && containsAll(other);
    }

    @Override
    public int hashCode() {
        // The sum of the entry hashes, as the Set contract requires, so it matches any other set
        // with equal entries.
        int hash = 0;
        for (Object entry : this.list) {
            hash += entry.hashCode();
        }
        return hash;
    }
}
