/*
 * Keeps the running download entries behind the instance's monitor, plus static hooks for state
 * records. Every instance method locks the registry, and tasksFor copies the matches into a new
 * list, so callers may iterate the result while other threads add or remove. The static hooks keep
 * one record per state object: reads and writes go to the record that was passed in.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two registries. The instance keeps the running downloads so status messages can find the tasks
 * of an id. The statics are the state-record bookkeeping of snapshot state objects, kept to one
 * global version: records are read and written in place under {@link #LOCK}.
 */
public final class TaskRegistry {
    public static final TaskRegistry instance = new TaskRegistry();
    public static final Object LOCK = new Object();

    private final List<DownloadTaskEntry> running = new ArrayList<>();

    public synchronized void add(DownloadTaskEntry entry) {
        running.add(entry);
    }

    public synchronized void remove(DownloadTaskEntry entry) {
        running.remove(entry);
    }

    /** The running downloads with this id, in the order they were added. */
    public synchronized ArrayList<DownloadTaskEntry> tasksFor(int id) {
        ArrayList<DownloadTaskEntry> result = new ArrayList<>();
        // Scans the entries one by one, matching on the hunter's id. An id with no running
        // download gives an empty list, never null.
        for (DownloadTaskEntry entry : running) {
            if (entry.hunter.getId() == id) {
                result.add(entry);
            }
        }
        return result;
    }

    /** The current record of a state object. */
    public static Object readable(Object record) {
        // Returns the same reference without making a copy, so a read sees the latest in-place
        // write.
        return record;
    }

    /** A write slot; records are written in place, so a slot only marks one write. */
    public static Object newSlot() {
        return new Object();
    }

    /** The record to write for a state object within the slot: the current record itself. */
    public static Object writableRecord(Object record, Object state, Object slot) {
        return record;
    }

    /** Ends a write begun with {@link #newSlot()}. */
    public static void release(Object slot, Object state) {
    }

    /** The values a deferred task's waiters saw before it runs; in-place records keep none apart. */
    public static HashMap snapshot(Object parent, Object task, Object slots) {
        // Always returns a new, empty map, so no waiter values are carried into the task.
        return new HashMap();
    }

    /** Registers a deferred task about to run; nothing is tracked per task. */
    public static void register(Object task) {
    }
}
