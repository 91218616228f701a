/*
 * Wraps a SparseBooleanArray so that it can be compared and hashed as a value. Below API 24,
 * equals and hashCode use only the keys, in index order, and ignore the stored booleans. From API
 * 24 on, both delegate to the array itself. containsAny reports whether any given key maps to
 * true.
 */
package app.core;

import android.util.SparseBooleanArray;

public final class SparseKeySet {

    public final SparseBooleanArray flags;

    public SparseKeySet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SparseKeySet)) {
            return false;
        }
        SparseKeySet that = (SparseKeySet) other;
        // Below API 24, compare the keys one by one
        if (LooperUtils.SDK_INT < 24) {
            // SparseBooleanArray keeps keys sorted, so comparing by index matches equal key sets
            // regardless of insertion order.
            if (flags.size() != that.flags.size()) {
                return false;
            }
            for (int i = 0; i < flags.size(); i++) {
                if (keyAtIndex(i) != that.keyAtIndex(i)) {
                    return false;
                }
            }
            return true;
        }
        return flags.equals(that.flags);
    }

    @Override
    public int hashCode() {
        if (LooperUtils.SDK_INT < 24) {
            // The hash is seeded with the size and then folds in each key. For keys {2, 5}: 2,
            // then 31*2+2=64, then 31*64+5=1989.
            int hash = flags.size();
            for (int i = 0; i < flags.size(); i++) {
                int key = keyAtIndex(i);
                hash = 31 * hash + key;
            }
            return hash;
        }
        return flags.hashCode();
    }

    public boolean containsAny(int... keys) {
        for (int key : keys) {
            // get returns false for absent keys, so a missing key and a false value count alike.
            // Empty keys return false.
            if (flags.get(key)) {
                return true;
            }
        }
        return false;
    }

    public int keyAtIndex(int index) {
        // The index is validated against the current size before keyAt reads it.
        Check.checkIndex(index, flags.size());
        return flags.keyAt(index);
    }
}
