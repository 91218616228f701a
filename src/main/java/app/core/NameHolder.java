/*
 * Carries one string through a Parcel, writing it as field 2 between beginHeader and finishHeader.
 * CREATOR is a MultiTypeParcelCreator built with 22.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameHolder extends AbstractParcelable {
    public static final Parcelable.Creator<NameHolder> CREATOR = new MultiTypeParcelCreator(22);
    public final String data;

    public NameHolder(String data2) {
        data = data2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, data);
        ParcelWriter.finishHeader(parcel, start);
    }
}
