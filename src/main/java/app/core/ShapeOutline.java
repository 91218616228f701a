/*
 * Holds one recognised line's values in final fields and writes them to a Parcel as numbered
 * fields; CREATOR builds instances back from a parcel.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A recognised text line: text (1), bounds (2), corner points (3), language (4), its elements (5),
 * angle (6) and confidence (7) on the wire.
 */
public final class ShapeOutline extends AbstractParcelable {
    public static final Parcelable.Creator<ShapeOutline> CREATOR = new MultiTypeParcelCreator(7);

    public final float angle;
    public final float confidence;
    public final Rect bounds;
    public final String text;
    public final String language;
    public final List cornerPoints;
    public final List elements;

    public ShapeOutline(float angle, float confidence, Rect bounds, String text, String language, List cornerPoints, List elements) {
        this.angle = angle;
        this.confidence = confidence;
        this.bounds = bounds;
        this.text = text;
        this.language = language;
        this.cornerPoints = cornerPoints;
        this.elements = elements;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start is the position returned here, which finishObject needs to close the object begun
        // at that point.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, text);
        ParcelWriter.writeParcelable(parcel, 2, bounds, flags);
        ParcelWriter.writeList(parcel, 3, cornerPoints);
        ParcelWriter.writeString(parcel, 4, language);
        ParcelWriter.writeList(parcel, 5, elements);
        // Primitive floats get a hand-written header: field 6 with a length of 4, the byte size of
        // the float written next; field 7 repeats this for confidence.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(angle);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(confidence);
        // Called last, after every field is written, so the object covers all seven fields.
        ParcelWriter.finishObject(parcel, start);
    }
}
