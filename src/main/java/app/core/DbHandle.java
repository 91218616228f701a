package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A handle on an open SQLite database for migrations and checks. */
public final class DbHandle {
    public final SQLiteDatabase database;

    public DbHandle(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }

    public Cursor rawQuery(String sql) {
        return database.rawQuery(sql, null);
    }

    /** The rows of sqlite_master naming the given tables. */
    public Cursor queryTableNames(String[] tableNames) {
        StringBuilder in = new StringBuilder();
        for (int i = 0; i < tableNames.length; i++) {
            in.append(i == 0 ? "?" : ",?");
        }
        return database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN (" + in + ")", tableNames);
    }
}
