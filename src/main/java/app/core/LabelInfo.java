/*
 * Parcelable record of seven final fields, written one by one in a tagged layout; CREATOR is a
 * shared MultiTypeParcelCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable label record: title, label, description, enabled, count, language, visible (fields 1 to 7). */
public final class LabelInfo extends AbstractParcelable {
    public static final Parcelable.Creator<LabelInfo> CREATOR = new MultiTypeParcelCreator(9);
    public final String title;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final int count;
    public final String language;
    public final boolean visible;

    public LabelInfo(String title, String label, String description, boolean enabled, int count, String language,
                     boolean visible) {
        this.title = title;
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.count = count;
        this.language = language;
        this.visible = visible;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the start position that endHeader needs to close the object, so
        // every field write must come between the two calls.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, title);
        ParcelWriter.writeString(out, 2, label);
        ParcelWriter.writeString(out, 3, description);
        // Ints and booleans are written as a header declaring 4 bytes, followed by one int.
        ParcelWriter.writeHeader(out, 4, 4);
        // A boolean is stored as 1 for true and 0 for false.
        out.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(count);
        ParcelWriter.writeString(out, 6, language);
        ParcelWriter.writeHeader(out, 7, 4);
        out.writeInt(visible ? 1 : 0);
        ParcelWriter.endHeader(out, start);
    }
}
