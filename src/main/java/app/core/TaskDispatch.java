/*
 * Copies each id and value pair of a batch into the state's values.
 */
package app.core;

import android.util.LongSparseArray;

/** Applies a batch of updates (value by id) to a server state on its thread. */
public final class TaskDispatch {
    private TaskDispatch() {
    }

    public static void dispatch(ServerState state, LongSparseArray updates) {
        // Index access visits each key of the LongSparseArray once, in ascending key order. An
        // empty batch changes nothing.
        for (int i = 0; i < updates.size(); i++) {
            state.values.put(updates.keyAt(i), updates.valueAt(i));
        }
    }
}
