/*
 * Wraps either a plain SQLite database or a Room support database and sends each call to whichever
 * one it holds. The constructors set exactly one of them, and the support database wins whenever
 * it is present.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A handle on an open SQLite database for migrations and checks. */
public final class DbHandle {
    public final SQLiteDatabase database;
    /** Set instead of database when Room hands a migration its database. */
    public final SupportSQLiteDatabase supportDatabase;

    public DbHandle(SQLiteDatabase database) {
        this.database = database;
        this.supportDatabase = null;
    }

    public DbHandle(SupportSQLiteDatabase supportDatabase) {
        this.database = null;
        this.supportDatabase = supportDatabase;
    }

    public void execSql(String sql) {
        if (supportDatabase != null) {
            supportDatabase.execSQL(sql);
            return;
        }
        database.execSQL(sql);
    }

    public Cursor query(String sql) {
        return supportDatabase != null ? supportDatabase.query(sql) : database.rawQuery(sql, null);
    }

    public Cursor rawQuery(String sql) {
        // Same as query; both use rawQuery on a plain database.
        return query(sql);
    }

    /** The rows of sqlite_master naming the given tables. */
    public Cursor queryTableNames(String[] tableNames) {
        StringBuilder in = new StringBuilder();
        for (int i = 0; i < tableNames.length; i++) {
            // Adds one placeholder per name, so three names give ?,?,? and the names are bound as
            // arguments rather than spliced into the SQL.
            in.append(i == 0 ? "?" : ",?");
        }
        String sql = "SELECT name FROM sqlite_master WHERE type='table' AND name IN (" + in + ")";
        return supportDatabase != null ? supportDatabase.query(sql, tableNames) : database.rawQuery(sql, tableNames);
    }
}
