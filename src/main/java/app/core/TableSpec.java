package app.core;


import androidx.room.util.TableInfo.Index;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * A table's schema for validation, as Room's TableInfo: name, columns by name, foreign keys and
 * indices. read takes it from a database with the table_info / foreign_key_list / index PRAGMAs;
 * indices are compared only when both sides have them.
 */
public final class TableSpec {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSpec(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableSpec read(SupportSQLiteDatabase database, String tableName) {
        return new TableSpec(tableName, readColumns(database, tableName), readForeignKeys(database, tableName),
                readIndices(database, tableName));
    }

    private static Map readColumns(SupportSQLiteDatabase database, String tableName) {
        Map<String, ColumnSpec> columns = new HashMap<>();
        try (Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                // ColumnSpec gets the column's primary-key position (0 for a column outside the
                // key), the fixed value 2, the name, the declared type, the default text and
                // whether notnull is set.
                columns.put(name, new ColumnSpec(cursor.getInt(pkIndex), 2, name, cursor.getString(typeIndex),
                        cursor.getString(defaultIndex), cursor.getInt(notNullIndex) != 0));
            }
        }
        return columns;
    }

    /** Foreign keys as "table(from...)->(to...) onUpdate/onDelete" strings. */
    private static Set readForeignKeys(SupportSQLiteDatabase database, String tableName) {
        // TreeMaps keyed by foreign key id keep the keys in id order and gather every column pair
        // of a multi-column key under one id.
        Map<Integer, String[]> keys = new TreeMap<>();
        Map<Integer, List<String[]>> pairs = new TreeMap<>();
        try (Cursor cursor = database.query("PRAGMA foreign_key_list(`" + tableName + "`)")) {
            int idIndex = cursor.getColumnIndex("id");
            int tableIndex = cursor.getColumnIndex("table");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Every row of one key repeats the same table and actions, so overwriting the
                // entry keeps a single copy.
                keys.put(id, new String[]{cursor.getString(tableIndex), cursor.getString(onUpdateIndex), cursor.getString(onDeleteIndex)});
                pairs.computeIfAbsent(id, k -> new ArrayList<>()).add(new String[]{cursor.getString(fromIndex), cursor.getString(toIndex)});
            }
        }
        // A HashSet makes comparing foreign keys ignore their order.
        Set<String> result = new HashSet<>();
        for (Map.Entry<Integer, String[]> key : keys.entrySet()) {
            StringBuilder from = new StringBuilder();
            StringBuilder to = new StringBuilder();
            for (String[] pair : pairs.get(key.getKey())) {
                // Pairs are joined with commas in cursor order. Example: key 0 on table t with
                // rows (a, x) and (b, y), and actions NO ACTION and CASCADE, gives "t(a,b)->(x,y)
                // onUpdate=NO ACTION onDelete=CASCADE".
                from.append(from.length() == 0 ? "" : ",").append(pair[0]);
                to.append(to.length() == 0 ? "" : ",").append(pair[1]);
            }
            String[] info = key.getValue();
            result.add(info[0] + "(" + from + ")->(" + to + ") onUpdate=" + info[1] + " onDelete=" + info[2]);
        }
        return result;
    }

    /** The user-created indices, or null when one of them cannot be read. */
    private static Set readIndices(SupportSQLiteDatabase database, String tableName) {
        Set<Index> result = new HashSet<>();
        // Index names are gathered and their cursor closed before any index_xinfo query, so only
        // one cursor is open at a time.
        List<String[]> found = new ArrayList<>();
        try (Cursor cursor = database.query("PRAGMA index_list(`" + tableName + "`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            int originIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            // A missing column returns null from inside the try, which still closes the cursor.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return null;
            }
            while (cursor.moveToNext()) {
                // Origin "c" marks an index made with CREATE INDEX; indices backing UNIQUE or
                // PRIMARY KEY constraints ("u", "pk") are skipped.
                if ("c".equals(cursor.getString(originIndex))) {
                    // unique is kept as the text of its int, so "1" later means unique.
                    found.add(new String[]{cursor.getString(nameIndex), String.valueOf(cursor.getInt(uniqueIndex))});
                }
            }
        }
        for (String[] index : found) {
            TreeMap<Integer, String[]> columns = new TreeMap<>();
            try (Cursor cursor = database.query("PRAGMA index_xinfo(`" + index[0] + "`)")) {
                int seqIndex = cursor.getColumnIndex("seqno");
                int cidIndex = cursor.getColumnIndex("cid");
                int nameIndex = cursor.getColumnIndex("name");
                int descIndex = cursor.getColumnIndex("desc");
                if (seqIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null;
                }
                while (cursor.moveToNext()) {
                    // A negative cid marks the rowid or an expression rather than a table column,
                    // and such rows are left out.
                    if (cursor.getInt(cidIndex) >= 0) {
                        // Keyed by seqno, so the TreeMap yields the columns in index order
                        // whatever order the rows arrive in.
                        columns.put(cursor.getInt(seqIndex),
                                new String[]{cursor.getString(nameIndex), cursor.getInt(descIndex) > 0 ? "DESC" : "ASC"});
                    }
                }
            }
            List<String> names = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            for (String[] column : columns.values()) {
                names.add(column[0]);
                orders.add(column[1]);
            }
            // Example: index idx with unique 1 and columns b DESC then a ASC becomes Index("idx",
            // true, [b, a], [DESC, ASC]).
            result.add(new Index(index[0], "1".equals(index[1]), names, orders));
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableSpec)) {
            return false;
        }
        TableSpec that = (TableSpec) other;
        if (!Objects.equals(name, that.name) || !Objects.equals(columns, that.columns)
                || !Objects.equals(foreignKeys, that.foreignKeys)) {
            return false;
        }
        // A null on either side counts as a match, so an index list that could not be read never
        // makes two specs unequal.
        return indices == null || that.indices == null || indices.equals(that.indices);
    }

    @Override
    public int hashCode() {
        // Indices are left out, so specs that equals matches despite a null index set still share
        // a hash.
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }
}
