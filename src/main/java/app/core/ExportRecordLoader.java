/*
 * Runs one Room query when call() is invoked and turns its cursor into a result whose shape is
 * chosen by the variant passed at construction. Variants 0, 1, 4 and 5 return an ArrayList of
 * ExportRecordEntity, 2 returns the first row's entity or null, 3 returns an ArrayList of
 * ExportRecordRow read by column position, and any other value returns the first column of the
 * first row as an Integer. Every branch runs the QueryScope against the delegate's database cast
 * to DatabaseDao through DBUtil.query, and closes the cursor in a finally block. Variants 1, 2, 5
 * and the default also release the QueryScope in that finally. Variants 0, 3 and 4 keep it until
 * finalize().
 */
package app.core;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ab.main.base.database.DatabaseDao;
import com.ab.main.base.database.entity.ExportRecordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ExportRecordLoader implements Callable {
    /**
     * Its database field is cast to DatabaseDao and handed to DBUtil.query by every branch, so it
     * must hold that type or each call throws ClassCastException.
     */
    public final ViewModelDelegate $database;
    /**
     * Selects the switch branch in call(), and in finalize() whether the query is released there
     * or was already released by call().
     */
    public final int variant;
    /**
     * The query executed by every branch; which method releases it depends on variant.
     */
    public final QueryScope $sql;

    /**
     * Argument order (delegate, query, variant) differs from the order in which the fields are
     * assigned.
     */
    public ExportRecordLoader(ViewModelDelegate viewModelDelegate, QueryScope queryScope, int i) {
        this.variant = i;
        this.$database = viewModelDelegate;
        this.$sql = queryScope;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Used only by the default branch.
        int iIntValue;
        int i = this.variant;
        QueryScope queryScope = this.$sql;
        ViewModelDelegate viewModelDelegate = this.$database;
        switch (i) {
            case 0:
                // maybeCopy false and a null cancellation signal: Room returns the cursor itself
                // rather than an in-memory copy, so the finally below must close it.
                Cursor cursorQuery = DBUtil.query((DatabaseDao) viewModelDelegate.database, queryScope, false, null);
                try {
                    // Column indexes are resolved by name once, before the row loop.
                    // getColumnIndexOrThrow throws if the result lacks any of these seven columns,
                    // and the finally still closes the cursor in that case.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "path");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "size");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "create_time");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "folder_id");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sort_order");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modify_time");
                    // Sized to the row count so the list does not grow while it fills.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long j = cursorQuery.getLong(columnIndex);
                        String strSubstring;
                        // path is the only column read behind a null check; a NULL path stays null
                        // in the entity instead of being read as a string.
                        if (cursorQuery.isNull(columnIndex2)) {
                            strSubstring = null;
                        } else {
                            strSubstring = cursorQuery.getString(columnIndex2);
                        }
                        long j2 = cursorQuery.getLong(columnIndex3);
                        long j3 = cursorQuery.getLong(columnIndex4);
                        long j4 = cursorQuery.getLong(columnIndex5);
                        int i9 = cursorQuery.getInt(columnIndex6);
                        long j5 = cursorQuery.getLong(columnIndex7);
                        // Arguments in order: id, path, size, create_time, folder_id, sort_order,
                        // modify_time.
                        arrayList.add(new ExportRecordEntity(j, strSubstring, j2, j3, j4, i9, j5));
                    }
                    // An empty result gives an empty list, never null.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; $sql stays usable for another call.
                    cursorQuery.close();
                }
            // Same row mapping as variant 0, but each call releases $sql when it finishes.
            case 1:
                DatabaseDao databaseDao = (DatabaseDao) viewModelDelegate.database;
                Cursor cursorQuery2 = DBUtil.query(databaseDao, queryScope, false, null);
                try {
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "path");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "size");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "create_time");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "folder_id");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "sort_order");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "modify_time");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        long j6 = cursorQuery2.getLong(columnIndex8);
                        String strSubstring2;
                        if (cursorQuery2.isNull(columnIndex9)) {
                            strSubstring2 = null;
                        } else {
                            strSubstring2 = cursorQuery2.getString(columnIndex9);
                        }
                        long j7 = cursorQuery2.getLong(columnIndex10);
                        long j8 = cursorQuery2.getLong(columnIndex11);
                        long j9 = cursorQuery2.getLong(columnIndex12);
                        int i10 = cursorQuery2.getInt(columnIndex13);
                        long j10 = cursorQuery2.getLong(columnIndex14);
                        arrayList2.add(new ExportRecordEntity(j6, strSubstring2, j7, j8, j9, i10, j10));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    // Runs after the cursor is closed and on both success and exception, so this
                    // variant never leaves its query held after call() returns.
                    queryScope.release();
                }
            // Single-row lookup built from the same seven columns.
            case 2:
                DatabaseDao databaseDao2 = (DatabaseDao) viewModelDelegate.database;
                Cursor cursorQuery3 = DBUtil.query(databaseDao2, queryScope, false, null);
                try {
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "id");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "path");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "size");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "create_time");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "folder_id");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "sort_order");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "modify_time");
                    // Stays null when the cursor has no rows, and that null is what call()
                    // returns.
                    ExportRecordEntity exportRecordEntity = null;
                    // moveToFirst reads the first row only; any further rows are ignored.
                    if (cursorQuery3.moveToFirst()) {
                        long j11 = cursorQuery3.getLong(columnIndex15);
                        String strSubstring3;
                        if (cursorQuery3.isNull(columnIndex16)) {
                            strSubstring3 = null;
                        } else {
                            strSubstring3 = cursorQuery3.getString(columnIndex16);
                        }
                        long j12 = cursorQuery3.getLong(columnIndex17);
                        long j13 = cursorQuery3.getLong(columnIndex18);
                        long j14 = cursorQuery3.getLong(columnIndex19);
                        int i11 = cursorQuery3.getInt(columnIndex20);
                        long j15 = cursorQuery3.getLong(columnIndex21);
                        exportRecordEntity = new ExportRecordEntity(j11, strSubstring3, j12, j13, j14, i11, j15);
                    }
                    return exportRecordEntity;
                } finally {
                    cursorQuery3.close();
                    queryScope.release();
                }
            // Reads by position, not by name: column 0 as long, column 1 as int, column 2 as a
            // nullable Long. The query's SELECT list must therefore yield these three values in
            // this order.
            case 3:
                Cursor cursorQuery4 = DBUtil.query((DatabaseDao) viewModelDelegate.database, queryScope, false, null);
                try {
                    ArrayList arrayList3 = new ArrayList(cursorQuery4.getCount());
                    while (cursorQuery4.moveToNext()) {
                        long j16 = cursorQuery4.getLong(0);
                        int i12 = cursorQuery4.getInt(1);
                        // Column 2 is boxed so that a NULL becomes null rather than 0.
                        Long lValueOf = cursorQuery4.isNull(2) ? null : Long.valueOf(cursorQuery4.getLong(2));
                        arrayList3.add(new ExportRecordRow(j16, i12, lValueOf));
                    }
                    return arrayList3;
                } finally {
                    cursorQuery4.close();
                }
            // Same row mapping as variant 0 and, like it, closes only the cursor here.
            case 4:
                Cursor cursorQuery5 = DBUtil.query((DatabaseDao) viewModelDelegate.database, queryScope, false, null);
                try {
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "id");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "path");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "size");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "create_time");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "folder_id");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "sort_order");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursorQuery5, "modify_time");
                    ArrayList arrayList4 = new ArrayList(cursorQuery5.getCount());
                    while (cursorQuery5.moveToNext()) {
                        long j17 = cursorQuery5.getLong(columnIndex22);
                        String strSubstring4;
                        if (cursorQuery5.isNull(columnIndex23)) {
                            strSubstring4 = null;
                        } else {
                            strSubstring4 = cursorQuery5.getString(columnIndex23);
                        }
                        long j18 = cursorQuery5.getLong(columnIndex24);
                        long j19 = cursorQuery5.getLong(columnIndex25);
                        long j20 = cursorQuery5.getLong(columnIndex26);
                        int i13 = cursorQuery5.getInt(columnIndex27);
                        long j21 = cursorQuery5.getLong(columnIndex28);
                        arrayList4.add(new ExportRecordEntity(j17, strSubstring4, j18, j19, j20, i13, j21));
                    }
                    return arrayList4;
                } finally {
                    cursorQuery5.close();
                }
            // Same row mapping as variant 1, including releasing $sql at the end of each call.
            case 5:
                DatabaseDao databaseDao3 = (DatabaseDao) viewModelDelegate.database;
                Cursor cursorQuery6 = DBUtil.query(databaseDao3, queryScope, false, null);
                try {
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "id");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "path");
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "size");
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "create_time");
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "folder_id");
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "sort_order");
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "modify_time");
                    ArrayList arrayList5 = new ArrayList(cursorQuery6.getCount());
                    while (cursorQuery6.moveToNext()) {
                        long j22 = cursorQuery6.getLong(columnIndex29);
                        String strSubstring5;
                        if (cursorQuery6.isNull(columnIndex30)) {
                            strSubstring5 = null;
                        } else {
                            strSubstring5 = cursorQuery6.getString(columnIndex30);
                        }
                        long j23 = cursorQuery6.getLong(columnIndex31);
                        long j24 = cursorQuery6.getLong(columnIndex32);
                        long j25 = cursorQuery6.getLong(columnIndex33);
                        int i14 = cursorQuery6.getInt(columnIndex34);
                        long j26 = cursorQuery6.getLong(columnIndex35);
                        arrayList5.add(new ExportRecordEntity(j22, strSubstring5, j23, j24, j25, i14, j26));
                    }
                    return arrayList5;
                } finally {
                    cursorQuery6.close();
                    queryScope.release();
                }
            // Any variant outside 0 to 5 runs a scalar query.
            default:
                Cursor cursorQuery7 = DBUtil.query((DatabaseDao) viewModelDelegate.database, queryScope, false, null);
                try {
                    // An empty result gives 0; only column 0 of the first row is read.
                    if (cursorQuery7.moveToFirst()) {
                        iIntValue = cursorQuery7.getInt(0);
                    } else {
                        iIntValue = 0;
                    }
                    // Boxed because call() returns Object.
                    return Integer.valueOf(iIntValue);
                } finally {
                    cursorQuery7.close();
                    // Released after the cursor is closed, as in variants 1, 2 and 5.
                    queryScope.release();
                }
        }
    }

    // Variants 0, 3 and 4 keep their query open across calls and release it here.
    @Override
    public final void finalize() throws Throwable {
        // Variants 1, 2, 5 and the default released $sql at the end of each call(), so for them
        // only super.finalize() runs.
        switch (this.variant) {
            case 0:
                this.$sql.release();
                return;
            case 3:
                this.$sql.release();
                return;
            case 4:
                this.$sql.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
