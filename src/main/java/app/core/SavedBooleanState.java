/*
 * Saved view state holding one boolean, parcelled as an int after the parent state. The parcel
 * constructor must read in the same order writeToParcel writes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedBooleanState extends SavedStateBase {
    public boolean enabled;
    /**
     * Parcels are turned back into instances through IndexedCreator with index 8.
     */
    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new IndexedCreator(8);

    public SavedBooleanState(Parcelable superState) {
        super(superState);
    }

    public SavedBooleanState(Parcel source, ClassLoader loader) {
        super(source, loader);

        if (loader == null) {
            loader = SavedBooleanState.class.getClassLoader();
        }
        // The parent state is read first, so this int must be the next value written by
        // writeToParcel.
        int lastVal = source.readInt();
        // Only 1 reads as true; 0 or any other value reads as false.
        enabled = lastVal == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // Written after the parent state, matching the read order above.
        int writeValue = enabled ? 1 : 0;
        out.writeInt(writeValue);
    }
}
