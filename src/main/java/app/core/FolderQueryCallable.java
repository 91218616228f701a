/*
 * Executes a prepared export_folder query on the DAO's database and maps each cursor row into an
 * ExportFolderEntity. The variant decides both the shape of the result and whether the query is
 * released after use.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ab.main.base.database.entity.ExportFolderEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs an export_folder query and maps its rows. Variants 0, 1 and 2 give a list (1 feeds a flow
 * and keeps its query for the next emission); 3 and 4 give the first row or null.
 */
public final class FolderQueryCallable implements Callable<Object> {
    public final ExportFolderDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int variant;

    public FolderQueryCallable(ExportFolderDaoImpl dao, RoomSQLiteQuery query, int variant) {
        this.dao = dao;
        this.query = query;
        this.variant = variant;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Columns are located by name, so the query must select all six; a missing one throws
            // before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int parentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            int sortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sort_order");
            int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            // Sized to the full row count even when only the first row will be kept.
            ArrayList<ExportFolderEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new ExportFolderEntity(cursor.getLong(id), cursor.getString(name), cursor.getLong(parentId),
                        cursor.getInt(sortOrder), cursor.getLong(createTime), cursor.getLong(updateTime)));
                // For variant 3 and above the loop stops after one row, so later rows are never
                // read.
                if (variant >= 3) {
                    break;
                }
            }
            if (variant >= 3) {
                return rows.isEmpty() ? null : rows.get(0);
            }
            return rows;
        } finally {
            cursor.close();
            // Only variant 1 keeps its query alive so it can run again; every other variant
            // releases it here, even after an exception.
            if (variant != 1) {
                query.release();
            }
        }
    }
}
