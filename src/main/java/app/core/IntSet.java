/*
 * Set of ints over a SparseKeySet whose flags are a SparseBooleanArray, offering membership, size,
 * lookup by position and conversion to and from a Bundle. fromBundle and toBundle use the same
 * key, FIELD_INT_LIST, holding an integer ArrayList, so a set written by toBundle reads back
 * equal.
 */
package app.core;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

public final class IntSet {

    public static final IntSet EMPTY;
    public static final String FIELD_INT_LIST;
    public final SparseKeySet intSet;

    static {
        SparseBooleanArray intArray = new SparseBooleanArray();
        Check.checkState(!false);
        EMPTY = new IntSet(new SparseKeySet(intArray));
        // Integer.toString(0, 36) is "0", so the Bundle key is the string "0".
        FIELD_INT_LIST = Integer.toString(0, 36);
    }

    public IntSet(SparseKeySet sparseKeySet) {
        this.intSet = sparseKeySet;
    }

    public static IntSet fromBundle(Bundle bundle) {
        ArrayList arrayList = bundle.getIntegerArrayList(FIELD_INT_LIST);
        if (arrayList == null) {
            // A Bundle without the list yields the shared EMPTY instance.
            return EMPTY;
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < arrayList.size(); i++) {
            int intValue = ((Integer) arrayList.get(i)).intValue();
            Check.checkState(!false);
            // The array keeps one entry per key, so a list [3, 3, 1] gives a set of size 2.
            sparseBooleanArray.append(intValue, true);
        }
        Check.checkState(!false);
        return new IntSet(new SparseKeySet(sparseBooleanArray));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntSet)) {
            return false;
        }
        return this.intSet.equals(((IntSet) obj).intSet);
    }

    @Override
    public int hashCode() {
        return this.intSet.hashCode();
    }

    public boolean contains(int i) {
        // SparseBooleanArray.get returns false for a key it doesn't hold.
        return this.intSet.flags.get(i);
    }

    public boolean containsAll(int... iArr) {
        // True only if every given value is in the set.
        for (int i : iArr) {
            if (!contains(i)) {
                return false;
            }
        }
        return true;
    }

    public int get(int i) {
        // Looks up by position through keyAtIndex, so i runs from 0 to size() - 1 and is not a
        // member value.
        return this.intSet.keyAtIndex(i);
    }

    public int size() {
        return this.intSet.flags.size();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList();
        SparseKeySet sparseKeySet = this.intSet;
        for (int i = 0; i < sparseKeySet.flags.size(); i++) {
            arrayList.add(Integer.valueOf(sparseKeySet.keyAtIndex(i)));
        }
        bundle.putIntegerArrayList(FIELD_INT_LIST, arrayList);
        return bundle;
    }
}
