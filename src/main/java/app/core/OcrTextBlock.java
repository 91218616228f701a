/*
 * Holds one recognized text block and writes its fields to a Parcel as numbered fields 1 to 7. The
 * fields are the text, its bounds, a points list, the language, confidence, angle and a list of
 * elements.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class OcrTextBlock extends AbstractParcelable {
    public static final Parcelable.Creator<OcrTextBlock> CREATOR = new MultiTypeParcelCreator(6);

    public final String text;
    public final Rect bounds;
    public final List points;
    public final String language;
    public final float confidence;
    public final float angle;
    public final List elements;

    /**
     * Confidence and angle come first in the parameter list, unlike the field order. Because both
     * are floats, passing them in swapped order still compiles.
     */
    public OcrTextBlock(float f, float f2, Rect rect, String str, String str2, List list, List list2) {
        this.text = str;
        this.bounds = rect;
        this.points = list;
        this.language = str2;
        this.confidence = f;
        this.angle = f2;
        this.elements = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns a value that finishObject needs to close the object, so these two
        // calls must enclose every field write.
        int i2 = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.text);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, i);
        ParcelWriter.writeList(parcel, 3, this.points);
        ParcelWriter.writeString(parcel, 4, this.language);
        // There is no float helper here, so writeHeader records field id 5 with a 4-byte size and
        // the raw float follows it. Field id 6 does the same for the angle.
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.confidence);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.angle);
        ParcelWriter.writeList(parcel, 7, this.elements);
        ParcelWriter.finishObject(parcel, i2);
    }
}
