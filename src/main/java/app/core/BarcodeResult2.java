/*
 * Carries one barcode's raw and display text, bounding box, corner and landmark lists and a center
 * point, and writes them into a Parcel; reading back goes through the shared creator held in
 * CREATOR.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeResult2 extends AbstractParcelable {
    public static final Parcelable.Creator<BarcodeResult2> CREATOR = new MultiTypeParcelCreator(25);
    public final String rawValue;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String displayValue;
    public final float centerX;
    public final float centerY;
    public final List landmarks;

    /**
     * The two leading floats become centerX and centerY, so argument order differs from field
     * order; both lists are stored by reference.
     */
    public BarcodeResult2(float f, float f2, Rect rect, String rawValue, String str, ArrayList cornerPoints, ArrayList landmarks) {
        this.rawValue = rawValue;
        this.boundingBox = rect;
        this.cornerPoints = cornerPoints;
        this.displayValue = str;
        this.centerX = f;
        this.centerY = f2;
        this.landmarks = landmarks;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is written under its own id, 1 to 7, between beginHeader and finishHeader, so
        // finishHeader must come after every field.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.rawValue);
        ParcelWriter.writeParcelable(parcel, 2, this.boundingBox, i);
        ParcelWriter.writeTypedList(parcel, 3, this.cornerPoints);
        ParcelWriter.writeString(parcel, 4, this.displayValue);
        // Floats have no helper here, so each gets an explicit field header with size 4, a float's
        // byte count, before the raw value.
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeFloat(this.centerX);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeFloat(this.centerY);
        ParcelWriter.writeTypedList(parcel, 7, this.landmarks);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
