/*
 * Wraps an SQLite database reached through a SQLiteOpenHelper passed in as schemaHelper, together
 * with two clocks and a Config. Callers get the writable database, run work in a transaction
 * through runInTransaction, and close the helper when done. The static helpers map and close
 * cursors, build an IN-clause list and look up a context's row id.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The event store of the analytics transport: an SQLite database (opened by the schema helper) with
 * helpers for cursors, id lists and context ids.
 */
public final class DnsResolver2 implements CloseableHandle {
    public final Uploader.Clock wallClock;
    public final Object uptimeClock;
    public final Config config;
    public final Object schemaHelper;

    public DnsResolver2(Object wallClock, Object uptimeClock, Object config, Object schemaHelper) {
        // Parameters are typed Object and cast here, so passing the wrong kind of wallClock or
        // config fails at construction with ClassCastException.
        this.wallClock = (Uploader.Clock) wallClock;
        this.uptimeClock = uptimeClock;
        this.config = (Config) config;
        this.schemaHelper = schemaHelper;
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase may create or upgrade the database on its first call, so this call
        // can be slow.
        return ((SQLiteOpenHelper) schemaHelper).getWritableDatabase();
    }

    /** Runs the step on the database inside one transaction and returns its result. */
    public Object runInTransaction(Action2 step) {
        SQLiteDatabase database = getDatabase();
        // Only a step that returns normally marks the transaction successful; if it throws,
        // endTransaction rolls the work back and the exception propagates to the caller.
        database.beginTransaction();
        try {
            Object result = step.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void close() {
        ((SQLiteOpenHelper) schemaHelper).close();
    }

    /** Applies the function to the cursor and closes it. */
    public static Object withCursor(Cursor cursor, CursorMapper function) {
        try {
            return function.apply(cursor);
        } finally {
            // The cursor is closed even when the function throws.
            cursor.close();
        }
    }

    /** "(id1, id2, ...)" for an SQL IN clause. */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        for (Object event : events) {
            // A length above 1 means an id was already written, so commas go only between ids. Ids
            // 3 and 7 give "(3,7)", and an empty list gives "()".
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(event instanceof Number ? event : String.valueOf(event));
        }
        return sb.append(')').toString();
    }

    /** The row id of the transport context with this backend name, or null. */
    public static Long getContextId(SQLiteDatabase database, Object context) {
        // The backend name is bound as a query argument rather than pasted into the SQL; if
        // several rows match, the first row's _id is returned.
        Cursor cursor = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?",
                new String[]{String.valueOf(context)});
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The store's limits: events older than eventCleanUpAge milliseconds are deleted. */
    public static final class Config {
        public final long eventCleanUpAge;

        public Config(long eventCleanUpAge) {
            this.eventCleanUpAge = eventCleanUpAge;
        }
    }
}
