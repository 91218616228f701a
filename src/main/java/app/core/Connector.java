/*
 * Holds what a media controller connection needs: context, connection task, callback and host
 * handler, plus queue artwork stored by slot.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

/** Connection of a media controller: context, the connection task with its callbacks, the callback to add, and the host's handler. */
public final class Connector {
    public Context context;
    public CompressTask compressTask;
    public Callback2 callback;
    public MainHandler host;
    /** The queue items paired with their artwork, by queue slot ({@link TaskRunnable4}). */
    public final ImageSlots images = new ImageSlots();

    /**
     * Pairs queue items with their artwork by slot, behind a lock.
     */
    public static final class ImageSlots {
        /**
         * SparseArray is not thread-safe, so any code reading slots should lock this ImageSlots as
         * setImage does.
         */
        public final SparseArray<Object[]> slots = new SparseArray<>();

        public synchronized void setImage(Object[] item, int slot) {
            // Replaces any item already stored at the same slot.
            slots.put(slot, item);
        }
    }
}
