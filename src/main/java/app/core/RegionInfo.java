/*
 * writeToParcel writes a framed object. beginObject returns a start position that finishObject
 * takes back, so the two calls must bracket every field. String, Rect and List have helpers that
 * write their own field header. Each float gets an explicit header with its field number and size
 * before the raw writeFloat.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Parcelable OCR symbol of the second recognizer API (any creator index past 27): text, bounds, corner points, angle and confidence, fields 1 to 5. */
public final class RegionInfo extends AbstractParcelable {
    public static final Parcelable.Creator<RegionInfo> CREATOR = new MultiTypeParcelCreator(28);

    public final String value;
    public final Rect bounds;
    public final List cornerPoints;
    public final float angle;
    public final float confidence;

    public RegionInfo(String value, Rect bounds, List cornerPoints, float angle, float confidence) {
        this.value = value;
        this.bounds = bounds;
        this.cornerPoints = cornerPoints;
        this.angle = angle;
        this.confidence = confidence;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, value);
        ParcelWriter.writeParcelable(parcel, 2, bounds, flags);
        ParcelWriter.writeList(parcel, 3, cornerPoints);
        // The size 4 matches the four bytes writeFloat writes next.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(angle);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(confidence);
        ParcelWriter.finishObject(parcel, start);
    }
}
