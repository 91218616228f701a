/*
 * A refresh is queued at most once while one is pending: the atomic flag decides which caller
 * hands the work to the executor. Observers are kept as key and callback pairs in a copy-on-write
 * list, so a refresh can walk them while others are added or removed. The nested Database wraps a
 * SQLiteOpenHelper, runs SupportSQLiteQuery objects and exposes the read-write lock. OpenHelper
 * hands out DbHandle wrappers of the same writable database.
 */
package app.core;


import androidx.media3.common.Tracks;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Tracks which tables of a database changed and tells observers. {@link #refresh} marks a refresh as pending and
 * runs {@code ExecRunnable} kind 19 on the executor, which reads the rows of room_table_modification_log marked
 * invalidated, tells {@link #listener} and passes the table ids to every observer's callback. Only one refresh
 * consumes a pending flag.
 */
public final class InvalidationObserver {
    public final Database database;
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    /**
     * Duplicate keys are allowed; each entry is kept separately, in the order it was registered.
     */
    public final List<Map.Entry<Object, ObserverCallback>> observers = new CopyOnWriteArrayList<>();
    public Notifier listener;

    public InvalidationObserver(Database database) {
        this.database = database;
    }

    /** True once the database can be read: the tracker does nothing before that. */
    public boolean isReady() {
        // Calls getWritableDatabase, which opens or creates the database on first use, so this can
        // be slow and can throw when opening fails.
        return database.isOpen();
    }

    public void addObserver(Object key, ObserverCallback callback) {
        observers.add(new AbstractMap.SimpleImmutableEntry<>(key, callback));
    }

    public void removeObserver(Object key) {
        // Keys are compared by identity, not by equals, and every entry with that key is removed.
        // Removing while iterating works because the copy-on-write iterator walks an unchanging
        // snapshot.
        for (Map.Entry<Object, ObserverCallback> entry : observers) {
            if (entry.getKey() == key) {
                observers.remove(entry);
            }
        }
    }

    /** Queues a refresh unless one is already pending. */
    public void refresh(Executor executor) {
        // Only the caller that flips the flag from false to true queues work; later callers return
        // at once until the flag is cleared again.
        if (pendingFlag.compareAndSet(false, true)) {
            executor.execute(new ExecRunnable(19, this));
        }
    }

    /** The tracked database: its open helper, and the lock that refreshes read under. */
    public static final class Database {
        public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        private final SQLiteOpenHelper helper;
        private final OpenHelper openHelper;

        public Database(SQLiteOpenHelper helper) {
            this.helper = helper;
            this.openHelper = new OpenHelper(helper);
        }

        public OpenHelper openHelper() {
            return openHelper;
        }

        public boolean isOpen() {
            return helper.getWritableDatabase().isOpen();
        }

        /** Runs the query's SQL on the writable database; the arguments are bound by the query. */
        public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
            // The query's arguments are bound in the cursor factory lambda, after SQLite compiles
            // the SQL and before the cursor reads rows; that is why the selection args are null.
            return helper.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
                query.bindTo(bindingsOf(program));
                return new SQLiteCursor(driver, editTable, program);
            }, query.getSql(), null, null, signal);
        }

        private static SupportSQLiteProgram bindingsOf(SQLiteQuery program) {
            return new SupportSQLiteProgram() {
                @Override public void bindNull(int index) { program.bindNull(index); }
                @Override public void bindLong(int index, long value) { program.bindLong(index, value); }
                @Override public void bindDouble(int index, double value) { program.bindDouble(index, value); }
                @Override public void bindString(int index, String value) { program.bindString(index, value); }
                @Override public void bindBlob(int index, byte[] value) { program.bindBlob(index, value); }
                @Override public void clearBindings() { program.clearBindings(); }
                // close does nothing, so closing this adapter leaves the compiled program for its
                // cursor to release.
                @Override public void close() { }
            };
        }
    }

    /** Hands out the writable database wrapped as a {@link DbHandle}. */
    public static final class OpenHelper {
        private final SQLiteOpenHelper helper;

        OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public DbHandle writableDatabase() {
            // Each call makes a new DbHandle over the same writable database; handles are not
            // cached.
            return new DbHandle(helper.getWritableDatabase());
        }
    }
}
