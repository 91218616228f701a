/*
 * Immutable value with a Parcelable form. writeToParcel emits each field under its own number
 * inside one header that finishHeader closes, and CREATOR, a MultiTypeParcelCreator of case 19,
 * reads it back. Changing a number or a value type here breaks reading unless the creator changes
 * with it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recognized text element as the recognizer parcels it: its groups, three box metrics, the text
 * with confidence and language, its kind, a highlight flag and the start and end index.
 */
public final class DetailRecord extends AbstractParcelable {
    public static final Parcelable.Creator<DetailRecord> CREATOR = new MultiTypeParcelCreator(19);
    public final ItemGroup[] groups;
    public final Metrics firstMetrics;
    public final Metrics secondMetrics;
    public final Metrics thirdMetrics;
    public final String text;
    public final float confidence;
    public final String language;
    public final int kind;
    public final boolean highlighted;
    public final int startIndex;
    public final int endIndex;

    public DetailRecord(ItemGroup[] groups, Metrics firstMetrics, Metrics secondMetrics, Metrics thirdMetrics, String text,
                        float confidence, String language, int kind, boolean highlighted, int startIndex, int endIndex) {
        this.groups = groups;
        this.firstMetrics = firstMetrics;
        this.secondMetrics = secondMetrics;
        this.thirdMetrics = thirdMetrics;
        this.text = text;
        this.confidence = confidence;
        this.language = language;
        this.kind = kind;
        this.highlighted = highlighted;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field numbers must match the ones MultiTypeParcelCreator case 19 reads.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Numbering starts at 2. The array, parcelable and string writers are given their numbers
        // directly, while each primitive below gets an explicit writeFieldHeader first.
        ParcelWriter.writeTypedArray(parcel, 2, groups, flags);
        ParcelWriter.writeParcelable(parcel, 3, firstMetrics, flags);
        ParcelWriter.writeParcelable(parcel, 4, secondMetrics, flags);
        ParcelWriter.writeParcelable(parcel, 5, thirdMetrics, flags);
        ParcelWriter.writeString(parcel, 6, text);
        // The 4 matches the four bytes that writeFloat and writeInt each add after the header.
        ParcelWriter.writeFieldHeader(parcel, 7, 4);
        parcel.writeFloat(confidence);
        ParcelWriter.writeString(parcel, 8, language);
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(kind);
        ParcelWriter.writeFieldHeader(parcel, 10, 4);
        // The boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(highlighted ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 11, 4);
        parcel.writeInt(startIndex);
        ParcelWriter.writeFieldHeader(parcel, 12, 4);
        parcel.writeInt(endIndex);
        // Closes the header opened at the start, which must wrap every field written in between.
        ParcelWriter.finishHeader(parcel, header);
    }
}
