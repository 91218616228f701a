/*
 * Holds a typed payload array, two Metrics values, two strings, a float weight and an enabled
 * flag, all immutable after construction, and writes them to an Android Parcel through
 * ParcelWriter under field ids 2 to 8. Its CREATOR comes from a shared MultiTypeParcelCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemGroup extends AbstractParcelable {
    public static final Parcelable.Creator<ItemGroup> CREATOR = new MultiTypeParcelCreator(23);
    public final EmptyPayload[] Layout;
    public final Metrics end;
    public final boolean enabled;
    public final String label;
    public final String tag;
    public final Metrics totalCount;
    public final float weight;

    public ItemGroup(EmptyPayload[] emptyPayloadArr, Metrics metrics, Metrics metrics2, String str, float f, String str2, boolean z) {
        this.Layout = emptyPayloadArr;
        this.totalCount = metrics;
        this.end = metrics2;
        this.label = str;
        this.weight = f;
        this.tag = str2;
        this.enabled = z;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // endHeader receives this returned position once every field has been written.
        int iBeginHeader = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeTypedArray(out, 2, this.Layout, i);
        ParcelWriter.writeParcelable(out, 3, this.totalCount, i);
        ParcelWriter.writeParcelable(out, 4, this.end, i);
        ParcelWriter.writeString(out, 5, this.label);
        // The float has no ParcelWriter helper here, so a header with id 6 and size 4 is written
        // by hand, followed by the raw 4-byte value.
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeFloat(this.weight);
        ParcelWriter.writeString(out, 7, this.tag);
        ParcelWriter.writeHeader(out, 8, 4);
        // The flag travels as a 4-byte int: 1 for true, 0 for false.
        out.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.endHeader(out, iBeginHeader);
    }
}
