/*
 * A Parcelable top-level OCR result. writeToParcel writes the whole text as field 1 and the block
 * list as field 2 inside one object, opened with the same header value that TextBlock uses.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A recognised text: the whole text and its blocks (field numbers 1 and 2 on the wire). */
public final class TextGroup extends AbstractParcelable {
    public static final Parcelable.Creator<TextGroup> CREATOR = new MultiTypeParcelCreator(8);

    public final String text;
    public final List blocks;

    public TextGroup(String text, List blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, text);
        ParcelWriter.writeList(parcel, 2, blocks);
        ParcelWriter.finishObject(parcel, start);
    }
}
