/*
 * Writes text as field 1 and then blocks as field 2 inside one object header, and is read back
 * through its CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A recognized text result: the whole text (field 1) and its text blocks (field 2). */
public final class OutlineGroup extends AbstractParcelable {
    public static final Parcelable.Creator<OutlineGroup> CREATOR = new MultiTypeParcelCreator(27);
    public final List<RecognizedTextBlock> blocks;
    public final String text;

    public OutlineGroup(List<RecognizedTextBlock> blocks, String text) {
        this.blocks = blocks;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null text or null blocks list leaves that field out; endHeader then fills in the
        // object's byte size.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, text);
        ParcelWriter.writeTypedList(out, 2, blocks);
        ParcelWriter.endHeader(out, start);
    }
}
