/*
 * A parcelable pair of a name and a byte array, with value equality over both.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedBytes extends NamedBase {
    public final byte[] data;

    public NamedBytes(String str, byte[] bArr) {
        super(str);
        this.data = bArr;
    }

    /**
     * Equality requires an exact class match and equal array contents, not the same array.
     * hashCode likewise hashes the array contents, which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NamedBytes.class != obj.getClass()) {
            return false;
        }
        NamedBytes namedBytes = (NamedBytes) obj;
        return this.name.equals(namedBytes.name) && Arrays.equals(this.data, namedBytes.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data) + StringIds.hashWithString(527, 31, this.name);
    }

    /**
     * Writes the name, then the bytes; the Parcel constructor reads them in that same order and
     * must stay in step with it.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeByteArray(this.data);
    }

    public NamedBytes(Parcel parcel) {
        super(parcel.readString());
        int i = LooperUtils.VALUE;
        this.data = parcel.createByteArray();
    }

    public static final Parcelable.Creator<NamedBytes> CREATOR = new ByteCreator(8);
}
