/*
 * Parcelable value of a feature name and two version numbers, written as numbered fields inside an
 * object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A named service feature with its version (parcel fields: 1 name, 2 legacy version, 3 version). */
public final class FeatureInfo implements Parcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new MultiTypeParcelCreator(15);

    public final int legacyVersion;
    public final long version;
    public final String name;

    public FeatureInfo(int legacyVersion, long version, String name) {
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        // Each header carries the field number and the byte size of the value that follows: 4 for
        // the int and 8 for the long.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.legacyVersion);
        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(this.version);
        // Closing with the start position returned by beginObjectHeader completes the header
        // around all three fields.
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
