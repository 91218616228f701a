/*
 * Reusable SQL query storing its text and typed bind arguments in parallel arrays indexed from 1,
 * recycled through a static pool keyed by capacity. obtain takes a pooled instance of at least the
 * needed capacity or builds one, callers bind values, bindTo replays them into another program,
 * and release returns the instance. Pool access always synchronizes on the TreeMap.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class QueryScope implements SupportSQLiteQuery, SupportSQLiteProgram {
    // Released queries kept for reuse, keyed by capacity.
    public static final TreeMap pool = new TreeMap<>();
    /**
     * Set by obtain and nulled by clearBindings; volatile, so other threads see the latest write.
     */
    public volatile String sql;
    /**
     * Argument count set by obtain; below id when a larger pooled instance is reused.
     */
    public int lastIndex;
    /**
     * Capacity and pool key.
     */
    public final int id;
    /**
     * Type codes per index: 1 null, 2 long, 3 double, 4 string, 5 blob; 0 means never bound.
     */
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public static final QueryScope obtain(int i, String str) {
        TreeMap treeMap = pool;
        synchronized (treeMap) {
            // Smallest pooled capacity not below i, removed so no other caller gets it: with 4 and
            // 10 pooled, obtain(5) takes the 10-slot instance.
            Map.Entry entryCeilingEntry = treeMap.ceilingEntry(i);
            if (entryCeilingEntry != null) {
                treeMap.remove(entryCeilingEntry.getKey());
                QueryScope queryScope = (QueryScope) entryCeilingEntry.getValue();
                queryScope.sql = str;
                queryScope.lastIndex = i;
                return queryScope;
            }
        }
        QueryScope queryScope2 = new QueryScope(i);
        queryScope2.sql = str;
        queryScope2.lastIndex = i;
        return queryScope2;
    }

    @Override
    public final void close() {
    }

    public final void release() {
        int i = this.id;
        TreeMap treeMap = pool;
        synchronized (treeMap) {
            // put replaces any instance pooled under the same capacity.
            treeMap.put(Integer.valueOf(i), this);
            if (treeMap.size() > 15) {
                // Trim the pool by dropping the largest entries.
                int size = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                Intrinsics.checkNotNullExpressionValue(it, "queryPool.descendingKeySet().iterator()");
                while (true) {
                    int remaining = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = remaining;
                }
            }
        }
    }

    @Override
    public final String getSql() {
        String str = this.sql;
        if (str != null) {
            return str;
        }
        // Throws after clearBindings, since sql is then null.
        throw new IllegalStateException("Required value was null.".toString());
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void bindDouble(int index, double value) {
        // Indexes run 1 to id; anything above id throws ArrayIndexOutOfBoundsException.
        this.types[index] = 3;
        this.doubles[index] = value;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void bindLong(int index, long value) {
        this.types[index] = 2;
        this.longs[index] = value;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void bindString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.types[index] = 4;
        this.strings[index] = value;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void bindBlob(int index, byte[] value) {
        this.types[index] = 5;
        this.blobs[index] = value;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void bindNull(int index) {
        // Only the type changes; an older value at this index stays but bindTo ignores it.
        this.types[index] = 1;
    }

    /** Marks every argument unbound-as-null and drops the held strings and blobs. */
    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void clearBindings() {
        java.util.Arrays.fill(this.types, 1);
        java.util.Arrays.fill(this.strings, null);
        java.util.Arrays.fill(this.blobs, null);
        this.sql = null;
    }

    @Override
    public final int getArgCount() {
        return this.lastIndex;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram sqlBinder) {
        int i = this.lastIndex;
        if (1 > i) {
            return;
        }
        int i2 = 1;
        while (true) {
            int i3 = this.types[i2];
            // Type 0, an index never bound, matches no branch and binds nothing.
            if (i3 == 1) {
                sqlBinder.bindNull(i2);
            } else if (i3 == 2) {
                sqlBinder.bindLong(i2, this.longs[i2]);
            } else if (i3 == 3) {
                sqlBinder.bindDouble(i2, this.doubles[i2]);
            } else if (i3 == 4) {
                String str = this.strings[i2];
                if (str == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                sqlBinder.bindString(i2, str);
            } else if (i3 == 5) {
                // A null given to bindBlob is stored and only rejected here.
                byte[] bArr = this.blobs[i2];
                if (bArr != null) {
                    sqlBinder.bindBlob(i2, bArr);
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }
            if (i2 == i) {
                return;
            } else {
                i2++;
            }
        }
    }

    public QueryScope(int i) {
        this.id = i;
        // Indexes start at 1, so QueryScope(3) gets arrays of length 4.
        int i2 = i + 1;
        this.types = new int[i2];
        this.longs = new long[i2];
        this.doubles = new double[i2];
        this.strings = new String[i2];
        this.blobs = new byte[i2][];
    }
}
