/*
 * An immutable Parcelable value: the constructor sets all five fields once. writeToParcel frames
 * its output with a begin/end header pair and writes each field after a header carrying its field
 * id and a size of 4, in id order 2 to 6. CREATOR is the reading side.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A recognized element's box (left, top, right, bottom; fields 2 to 5) and its rotation angle (field 6). */
public final class Metrics extends AbstractParcelable {
    public static final Parcelable.Creator<Metrics> CREATOR = new MultiTypeParcelCreator(16);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final float angle;

    public Metrics(int left, int top, int right, int bottom, float angle) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.angle = angle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // start is returned by beginHeader and has to be passed to endHeader after the last field,
        // so the framing closes over exactly these writes.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(left);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(top);
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(right);
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(bottom);
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeFloat(angle);
        ParcelWriter.endHeader(out, start);
    }
}
