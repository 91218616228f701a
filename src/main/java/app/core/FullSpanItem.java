package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A Parcelable record holding a position, a gap direction, an unwanted-gap flag and per-span gaps.
 * writeToParcel writes them in a fixed order, and the CREATOR from ParcelableFactory is what the
 * Parcelable framework uses to rebuild instances.
 */
public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new ParcelableFactory(12);
    public int[] gapPerSpan;
    public int position;
    public int gapDir;
    public boolean hasUnwantedGapAfter;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FullSpanItem{mPosition=");
        sb.append(this.position);
        sb.append(", mGapDir=");
        sb.append(this.gapDir);
        sb.append(", mHasUnwantedGapAfter=");
        sb.append(this.hasUnwantedGapAfter);
        sb.append(", mGapPerSpan=");
        sb.append(Arrays.toString(this.gapPerSpan));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.gapDir);
        // The boolean is written as the int 1 or 0.
        parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] iArr = this.gapPerSpan;
        // A null array and an empty array both write a single 0 with no data after it, so a reader
        // cannot tell them apart. A non-empty array writes its length, and then writeIntArray
        // writes the length again before the elements.
        if (iArr == null || iArr.length <= 0) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(iArr.length);
        parcel.writeIntArray(this.gapPerSpan);
    }
}
