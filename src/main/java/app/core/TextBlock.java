/*
 * A Parcelable OCR block. writeToParcel writes its five values by field number between beginObject
 * and finishObject, and CREATOR, built with MultiTypeParcelCreator(5), creates blocks from
 * parcels.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A recognised text block: its text, bounds, corner points, language and lines (field numbers 1 to 5 on the wire). */
public final class TextBlock extends AbstractParcelable {
    public static final Parcelable.Creator<TextBlock> CREATOR = new MultiTypeParcelCreator(5);

    public final String text;
    public final Rect bounds;
    public final List cornerPoints;
    public final String language;
    public final List lines;

    public TextBlock(String text, Rect bounds, List cornerPoints, String language, List lines) {
        this.text = text;
        this.bounds = bounds;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.lines = lines;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a start value that finishObject needs to close the object, so every
        // field write must come between the two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each field number must stay the same as the one the reading side expects for that value.
        ParcelWriter.writeString(parcel, 1, text);
        ParcelWriter.writeParcelable(parcel, 2, bounds, flags);
        ParcelWriter.writeList(parcel, 3, cornerPoints);
        ParcelWriter.writeString(parcel, 4, language);
        ParcelWriter.writeList(parcel, 5, lines);
        ParcelWriter.finishObject(parcel, start);
    }
}
