/*
 * Parcelable record of a selection: label, bounds, title, two typed lists and x and y scale
 * factors. writeToParcel writes them inside one object header under field ids 1 to 7. CREATOR is
 * the shared MultiTypeParcelCreator selected by 26, which must read back the same ids.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SelectionInfo extends AbstractParcelable {
    public static final Parcelable.Creator<SelectionInfo> CREATOR = new MultiTypeParcelCreator(26);
    public final String label;
    public final Rect bounds;
    public final List items;
    public final String title;
    public final List tags;
    public final float scaleX;
    public final float scaleY;

    public SelectionInfo(float scaleX, float scaleY, Rect bounds, String label, String title, ArrayList items, ArrayList tags) {
        this.label = label;
        this.bounds = bounds;
        this.items = items;
        this.title = title;
        this.tags = tags;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is kept so finishHeader can close this header after all fields are
        // written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        ParcelWriter.writeTypedList(parcel, 3, this.items);
        ParcelWriter.writeString(parcel, 4, this.title);
        ParcelWriter.writeTypedList(parcel, 5, this.tags);
        // Each raw float is preceded by a header carrying its field id and 4, its size in bytes.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.scaleX);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.scaleY);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
