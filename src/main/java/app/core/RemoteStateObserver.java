/*
 * Pushes one fixed IntSet target to remote callbacks and to session entries. dispatchTo forwards
 * the target with an index. updateState retargets an attached entry, refilters its ids, rebuilds
 * its items when the ids change, and schedules follow-up tasks.
 */
package app.core;

import android.os.RemoteException;

public final class RemoteStateObserver implements Sink, SessionListener {
    public final IntSet target;

    public RemoteStateObserver(IntSet intSet) {
        this.target = intSet;
    }

    @Override
    public void dispatchTo(RemoteCallback callback, int i) throws RemoteException {
        callback.dispatch(i, this.target);
    }

    @Override
    public void updateState(Entry entry) {
        // Detached entries, and entries already on this target, are left untouched.
        if (entry.isAttached()) {
            IntSet intSet2 = entry.currentTarget;
            IntSet intSet3 = this.target;
            if (!LooperUtils.sameTarget(intSet2, intSet3)) {
                entry.currentTarget = intSet3;
                IntSet intSet4 = entry.ids;
                boolean changed;
                entry.ids = Entry.filterIds(entry.source, intSet3);
                // Items are rebuilt and task 18 is posted only when the filtered ids really
                // changed.
                if (!entry.ids.equals(intSet4)) {
                    EmptyImmutableArray emptyImmutableArray = entry.items;
                    entry.items = ImageRequestOptions.buildItems(entry.baseItems, entry.extras, entry.ids);
                    changed = !entry.items.equals(emptyImmutableArray);
                    entry.handler.post(13, new EntryTask(entry, 18));
                } else {
                    changed = false;
                }
                // Task 1 is submitted only when the rebuilt items differ from the old ones, so an
                // id change that yields equal items skips it.
                if (changed) {
                    entry.executor.submit(new EntryTask(entry, 1));
                }
            }
        }
    }
}
