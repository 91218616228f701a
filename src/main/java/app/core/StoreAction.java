/*
 * Writes the next allowed request time for one backend, as an Action2 run on an SQLiteDatabase.
 * invoke first updates the transport_contexts row matched by backend name. It inserts a new row
 * only when no row was updated, so a backend without a row gets one carrying nextRequestMs.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * A step run inside an event-store transaction (kind 5): stores the time before which the
 * transport context's backend must not be called again.
 */
public final class StoreAction implements Action2 {
    public final int kind;
    public final long nextRequestMs;
    public final TransportContext context;

    public StoreAction(int kind, long nextRequestMs, TransportContext context) {
        this.kind = kind;
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    @Override
    public Object invoke(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextRequestMs);
        // The backend name is bound as a selection argument instead of being joined into the SQL
        // text.
        String[] args = {context.backendName};
        // update returns the number of rows changed. A result of 0 means the backend has no row
        // yet, so the same ContentValues, extended with the name and priority, is inserted.
        if (db.update("transport_contexts", values, "backend_name = ?", args) < 1) {
            values.put("backend_name", context.backendName);
            // A null priority is stored as 0, and otherwise the enum's ordinal is stored, so
            // reordering that enum changes what stored rows mean.
            values.put("priority", context.priority == null ? 0 : context.priority.ordinal());
            db.insert("transport_contexts", null, values);
        }
        // Nothing is returned to the transaction runner.
        return null;
    }
}
