/*
 * Wraps one Room TableInfo.Column so that expected and found schema columns compare, hash and
 * print exactly as Room's column class does.
 */
package app.core;

import androidx.room.util.TableInfo;

/** An expected or found table column for schema validation; compares like Room's TableInfo.Column. */
public final class ColumnSpec {
    public final TableInfo.Column column;

    /**
     * The parameters come in a different order from TableInfo.Column's constructor and are
     * rearranged here into name, type, notNull, position, default, createdFrom.
     */
    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object other) {
        // Two specs are equal only when their wrapped columns are equal; hashCode below delegates
        // the same way, so they stay consistent in sets and maps.
        return other instanceof ColumnSpec && column.equals(((ColumnSpec) other).column);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
