/*
 * Builds an immutable map over a shared entries array and pairs it with a second instance built
 * from the same array. The main constructor makes one hash table with index 0 for this map and
 * another with index 1 for the paired instance, which has offset 1. The two instances point at
 * each other through halfMap. Lookups, the values view and the entry set all read the shared array
 * through root, offset and size.
 */
package app.core;

public final class ImmutableMap3 extends ImmutableMapBase {
    /**
     * The shared empty instance is its own halfMap.
     */
    public static final ImmutableMap3 EMPTY = new ImmutableMap3();
    public final transient Object root;
    public final transient Object[] entries;
    public final transient int offset;
    public final transient int size;
    public final transient ImmutableMap3 halfMap;


    public ImmutableMap3() {
        this.root = null;
        this.entries = new Object[0];
        this.offset = 0;
        this.size = 0;
        this.halfMap = this;
    }


    public ImmutableMap3(int size, Object[] entries) {
        this.entries = entries;
        this.size = size;
        this.offset = 0;
        // With fewer than two entries no hash table is sized, and createTable is given a table
        // size of 0.
        int tableSize = size >= 2 ? ImmutableCollection.chooseTableSize(size) : 0;
        Object keyTable = ImmutableMapUtil.createTable(entries, size, tableSize, 0);
        // createTable reports failure by returning an Object[] whose slot 2 holds an ErrorHolder,
        // and that error is thrown here before any field depends on the table.
        if (keyTable instanceof Object[]) {
            ErrorHolder err = (ErrorHolder) ((Object[]) keyTable)[2];
            throw err.toException();
        }
        this.root = keyTable;
        Object valTable = ImmutableMapUtil.createTable(entries, size, tableSize, 1);
        if (valTable instanceof Object[]) {
            ErrorHolder err = (ErrorHolder) ((Object[]) valTable)[2];
            throw err.toException();
        }
        // The paired instance receives this as its halfMap, so both share one entries array and
        // refer to each other.
        this.halfMap = new ImmutableMap3(valTable, entries, size, this);
    }

    /**
     * Builds the paired instance from an already built table and does no hashing of its own.
     */
    public ImmutableMap3(Object root, Object[] entries, int size, ImmutableMap3 inverse) {
        this.root = root;
        this.entries = entries;
        this.offset = 1;
        this.size = size;
        this.halfMap = inverse;
    }

    @Override
    public final Object get(Object key) {
        Object value = ImmutableMapUtil.lookup(this.root, this.entries, this.size, this.offset, key);
        return value == null ? null : value;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isHashCodeFast() {
        return false;
    }

    @Override
    public final ImmutableCollection createValues() {
        return new ValuesView(this, this.entries, this.offset, this.size);
    }

    @Override
    public final ImmutableCollection createEntrySet() {
        EntryList entries = new EntryList(this.entries, this.offset, this.size);
        return new EntryListSet(this, entries);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
