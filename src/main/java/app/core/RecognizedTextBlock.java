/*
 * Holds a text string, its bounding Rect, a language string and two lists, and writes them to a
 * Parcel as one framed object of five numbered fields; reading back goes through the static
 * CREATOR.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class RecognizedTextBlock extends AbstractParcelable {
    public static final Parcelable.Creator<RecognizedTextBlock> CREATOR = new MultiTypeParcelCreator(24);
    public final String text;
    public final Rect bounds;
    public final List words;
    public final String language;
    public final List lines;

    public RecognizedTextBlock(String text, Rect bounds, ArrayList words, String language, ArrayList lines) {
        // The lists are stored as passed, not copied, so later changes the caller makes to them
        // show through in this object.
        this.text = text;
        this.bounds = bounds;
        this.words = words;
        this.language = language;
        this.lines = lines;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishObjectHeader, and every field write has
        // to come between the two calls, so that the fields end up inside the object's frame.
        int objectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeTypedList(parcel, 3, this.words);
        ParcelWriter.writeString(parcel, 4, this.language);
        ParcelWriter.writeTypedList(parcel, 5, this.lines);
        ParcelWriter.finishObjectHeader(parcel, objectHeader);
    }
}
