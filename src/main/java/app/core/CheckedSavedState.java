/*
 * Saved view state that appends one checked flag after the superclass state; it is written as a
 * single byte, 1 or 0, and the Parcel constructor reads it back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new ParcelCreator(2);

    public boolean checked;

    public CheckedSavedState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }

    /**
     * checked stays false until it is set.
     */
    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.checked ? (byte) 1 : 0);
    }
}
