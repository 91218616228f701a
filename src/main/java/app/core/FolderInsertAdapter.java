/*
 * Builds and binds the insert statement Room uses to write ExportFolderEntity rows into
 * export_folder.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.ExportFolderEntity;

/**
 * Inserts an export_folder row; an id of 0 lets SQLite assign one. Kind 0 aborts on a conflict,
 * kind 1 ignores it (the insert then returns -1).
 */
public final class FolderInsertAdapter extends EntityInsertionAdapter<ExportFolderEntity> {
    public final int kind;

    public FolderInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 0 gets INSERT OR ABORT, and any other kind, not just 1, gets INSERT OR IGNORE.
        return (kind == 0 ? "INSERT OR ABORT" : "INSERT OR IGNORE")
                + " INTO `export_folder` (`id`,`name`,`parent_id`,`sort_order`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ExportFolderEntity entity) {
        // Bind indexes follow the column list in createQuery; an id of 0 is bound as 0 and left to
        // nullif in the SQL.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.name);
        statement.bindLong(3, entity.parentId);
        statement.bindLong(4, entity.sortOrder);
        statement.bindLong(5, entity.createTime);
        statement.bindLong(6, entity.updateTime);
    }
}
