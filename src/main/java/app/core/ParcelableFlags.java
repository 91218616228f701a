/*
 * A parcelable pair of an enabled flag and an int priority. writeToParcel writes both as
 * header-tagged fields inside one framed block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new ParcelableFactory(22);
    public final boolean enabled;
    public final int priority;

    public ParcelableFlags(boolean z, int i) {
        this.enabled = z;
        this.priority = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start is passed to finishHeader at the end, which closes the block around
        // both fields.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 declares 4 bytes and carries the flag as an int, 1 or 0; field 2 declares 4
        // bytes for priority.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.finishHeader(parcel, start);
    }
}
