/*
 * Supplies the SQL for Room statements that are compiled once and reused across calls on
 * export_folder.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reused export_folder statements: kind 0 renames a folder, kind 1 moves it under another parent,
 * kind 2 deletes it by id.
 */
public final class FolderSharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public FolderSharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kinds 0 and 1 bind the new value, update_time and id at positions 1, 2 and 3; every
        // other kind falls to the delete, which binds only the id.
        switch (kind) {
            case 0:
                return "UPDATE export_folder SET name = ?, update_time = ? WHERE id = ?";
            case 1:
                return "UPDATE export_folder SET parent_id = ?, update_time = ? WHERE id = ?";
            default:
                return "DELETE FROM export_folder WHERE id = ?";
        }
    }
}
