/*
 * Holds one LongSparseArray that maps long ids to their latest value.
 */
package app.core;

import android.util.LongSparseArray;

/** State kept on a server-side handler thread: the latest value for each id. */
public final class ServerState {
    public final LongSparseArray<Object> values = new LongSparseArray<>();
}
