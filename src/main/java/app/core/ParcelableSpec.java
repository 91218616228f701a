/*
 * Parcelable record that adds an enabled flag and a count to its base fields. The Parcel
 * constructor must read in the same order writeToParcel writes: base data, one byte for the flag,
 * then the int.
 */
package app.core;

import android.os.Parcel;

public class ParcelableSpec extends ParcelableBase {
    public final boolean enabled;
    public final int count;

    public ParcelableSpec(Parcel parcel) {
        super(parcel, 1);
        // Any nonzero byte reads as true, while writeToParcel only writes 0 or 1.
        this.enabled = parcel.readByte() != 0;
        this.count = parcel.readInt();
    }

    public ParcelableSpec(int id, int count, boolean enabled) {
        super(id, 1);
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.count);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final byte getType() {
        return (byte) -3;
    }

    @Override
    public final void reset() {
    }
}
