/*
 * Gives Room the delete and update statements for ExportFolderEntity rows, matched by id.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.ExportFolderEntity;

/** Kind 0 deletes an export_folder row by id, kind 1 updates every column of the row with that id. */
public final class FolderUpdateAdapter extends EntityDeletionOrUpdateAdapter<ExportFolderEntity> {
    public final int kind;

    public FolderUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 0 is the delete and any other kind the update; OR ABORT ends the update statement
        // on a constraint conflict.
        return kind == 0 ? "DELETE FROM `export_folder` WHERE `id` = ?"
                : "UPDATE OR ABORT `export_folder` SET `id` = ?,`name` = ?,`parent_id` = ?,`sort_order` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ExportFolderEntity entity) {
        statement.bindLong(1, entity.id);
        if (kind == 0) {
            // The delete has one placeholder, so binding stops after the id.
            return;
        }
        statement.bindString(2, entity.name);
        statement.bindLong(3, entity.parentId);
        statement.bindLong(4, entity.sortOrder);
        statement.bindLong(5, entity.createTime);
        statement.bindLong(6, entity.updateTime);
        // Index 7 feeds the WHERE clause, and with index 1 also set to id, the row keeps its key;
        // for an entity with id 5, both bind 5.
        statement.bindLong(7, entity.id);
    }
}
