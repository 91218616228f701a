package app.core;

import android.database.Cursor;

import com.ab.main.base.database.DatabaseDao;
import com.ab.main.base.database.entity.ExportRecordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of several row-mapping queries against the DAO's database, chosen by variant, and
 * returns a list, a single entity, or an Integer depending on that variant.
 */
public final class ExportRecordLoader implements Callable {
    public final ViewModelDelegate $database;
    public final int variant;
    public final QueryScope $sql;

    public ExportRecordLoader(ViewModelDelegate viewModelDelegate, QueryScope queryScope, int i) {
        this.variant = i;
        this.$database = viewModelDelegate;
        this.$sql = queryScope;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int iIntValue;
        int i = this.variant;
        QueryScope queryScope = this.$sql;
        ViewModelDelegate viewModelDelegate = this.$database;
        // Variants 1, 2, 5 and the default release the query scope after one read, so those
        // loaders must be called only once; variants 0, 3 and 4 leave it open for repeated calls.
        switch (i) {
            case 0:
                Cursor cursorQuery = CursorFactory.query((DatabaseDao) viewModelDelegate.database, queryScope);
                try {
                    // Columns are looked up by name, so the query may return them in any order;
                    // the same seven-column mapping repeats in variants 0, 1, 2, 4 and 5.
                    int columnIndex = ColumnIndex.getColumnIndex("id", cursorQuery);
                    int columnIndex2 = ColumnIndex.getColumnIndex("path", cursorQuery);
                    int columnIndex3 = ColumnIndex.getColumnIndex("size", cursorQuery);
                    int columnIndex4 = ColumnIndex.getColumnIndex("create_time", cursorQuery);
                    int columnIndex5 = ColumnIndex.getColumnIndex("folder_id", cursorQuery);
                    int columnIndex6 = ColumnIndex.getColumnIndex("sort_order", cursorQuery);
                    int columnIndex7 = ColumnIndex.getColumnIndex("modify_time", cursorQuery);
                    // Presizing from getCount is only a capacity hint; an empty result gives an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long j = cursorQuery.getLong(columnIndex);
                        String strSubstring;
                        // Only path is read with a null check; the numeric columns read a SQL NULL
                        // as 0 through getLong and getInt.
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
                        arrayList.add(new ExportRecordEntity(j, strSubstring, j2, j3, j4, i9, j5));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            case 1:
                DatabaseDao databaseDao = (DatabaseDao) viewModelDelegate.database;
                Cursor cursorQuery2 = CursorFactory.query(databaseDao, queryScope);
                try {
                    int columnIndex8 = ColumnIndex.getColumnIndex("id", cursorQuery2);
                    int columnIndex9 = ColumnIndex.getColumnIndex("path", cursorQuery2);
                    int columnIndex10 = ColumnIndex.getColumnIndex("size", cursorQuery2);
                    int columnIndex11 = ColumnIndex.getColumnIndex("create_time", cursorQuery2);
                    int columnIndex12 = ColumnIndex.getColumnIndex("folder_id", cursorQuery2);
                    int columnIndex13 = ColumnIndex.getColumnIndex("sort_order", cursorQuery2);
                    int columnIndex14 = ColumnIndex.getColumnIndex("modify_time", cursorQuery2);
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
                    // Release happens after close, in the same finally, so the scope is freed
                    // whether or not reading succeeded.
                    queryScope.release();
                }
            case 2:
                DatabaseDao databaseDao2 = (DatabaseDao) viewModelDelegate.database;
                Cursor cursorQuery3 = CursorFactory.query(databaseDao2, queryScope);
                try {
                    int columnIndex15 = ColumnIndex.getColumnIndex("id", cursorQuery3);
                    int columnIndex16 = ColumnIndex.getColumnIndex("path", cursorQuery3);
                    int columnIndex17 = ColumnIndex.getColumnIndex("size", cursorQuery3);
                    int columnIndex18 = ColumnIndex.getColumnIndex("create_time", cursorQuery3);
                    int columnIndex19 = ColumnIndex.getColumnIndex("folder_id", cursorQuery3);
                    int columnIndex20 = ColumnIndex.getColumnIndex("sort_order", cursorQuery3);
                    int columnIndex21 = ColumnIndex.getColumnIndex("modify_time", cursorQuery3);
                    // Stays null when the query matches no row; only the first row is mapped and
                    // any further rows are ignored.
                    ExportRecordEntity exportRecordEntity = null;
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
            case 3:
                Cursor cursorQuery4 = CursorFactory.query((DatabaseDao) viewModelDelegate.database, queryScope);
                try {
                    // This variant reads by position, not by name, so the query must select
                    // exactly these three columns in this order; the third may be NULL and maps to
                    // a null Long.
                    ArrayList arrayList3 = new ArrayList(cursorQuery4.getCount());
                    while (cursorQuery4.moveToNext()) {
                        long j16 = cursorQuery4.getLong(0);
                        int i12 = cursorQuery4.getInt(1);
                        Long lValueOf = cursorQuery4.isNull(2) ? null : Long.valueOf(cursorQuery4.getLong(2));
                        arrayList3.add(new ExportRecordRow(j16, i12, lValueOf));
                    }
                    return arrayList3;
                } finally {
                    cursorQuery4.close();
                }
            case 4:
                Cursor cursorQuery5 = CursorFactory.query((DatabaseDao) viewModelDelegate.database, queryScope);
                try {
                    int columnIndex22 = ColumnIndex.getColumnIndex("id", cursorQuery5);
                    int columnIndex23 = ColumnIndex.getColumnIndex("path", cursorQuery5);
                    int columnIndex24 = ColumnIndex.getColumnIndex("size", cursorQuery5);
                    int columnIndex25 = ColumnIndex.getColumnIndex("create_time", cursorQuery5);
                    int columnIndex26 = ColumnIndex.getColumnIndex("folder_id", cursorQuery5);
                    int columnIndex27 = ColumnIndex.getColumnIndex("sort_order", cursorQuery5);
                    int columnIndex28 = ColumnIndex.getColumnIndex("modify_time", cursorQuery5);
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
            case 5:
                DatabaseDao databaseDao3 = (DatabaseDao) viewModelDelegate.database;
                Cursor cursorQuery6 = CursorFactory.query(databaseDao3, queryScope);
                try {
                    int columnIndex29 = ColumnIndex.getColumnIndex("id", cursorQuery6);
                    int columnIndex30 = ColumnIndex.getColumnIndex("path", cursorQuery6);
                    int columnIndex31 = ColumnIndex.getColumnIndex("size", cursorQuery6);
                    int columnIndex32 = ColumnIndex.getColumnIndex("create_time", cursorQuery6);
                    int columnIndex33 = ColumnIndex.getColumnIndex("folder_id", cursorQuery6);
                    int columnIndex34 = ColumnIndex.getColumnIndex("sort_order", cursorQuery6);
                    int columnIndex35 = ColumnIndex.getColumnIndex("modify_time", cursorQuery6);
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
            default:
                Cursor cursorQuery7 = CursorFactory.query((DatabaseDao) viewModelDelegate.database, queryScope);
                try {
                    // An empty result counts as 0 rather than failing.
                    if (cursorQuery7.moveToFirst()) {
                        iIntValue = cursorQuery7.getInt(0);
                    } else {
                        iIntValue = 0;
                    }
                    return Integer.valueOf(iIntValue);
                } finally {
                    cursorQuery7.close();
                    queryScope.release();
                }
        }
    }

    // Variants 0, 3 and 4 keep their query open across calls and release it here.
    @Override
    public final void finalize() throws Throwable {
        // Only the variants that never release in call free their query scope here; the others
        // already released it.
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
