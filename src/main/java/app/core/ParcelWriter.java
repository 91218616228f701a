/*
 * Each variable-length write opens a block with a size placeholder, writes the content, then seeks
 * back to fill in the real size. beginObjectHeader and finishObjectHeader must therefore be paired
 * with the start position the first returns. Null values are left out entirely, and the alias
 * methods all forward to these two.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Writes the field-tagged parcel format that ParcelReader reads. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes a header with a size placeholder and returns the position where the content starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The high half is always 0xFFFF, so the size goes in the following int, which is a 0
        // placeholder here.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Fills in the size of the block opened at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size int sits just before start; for example, content from 100 to 120 writes 20 at
        // position 96.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // 0xFFFF itself must take the long form because that high half marks it; for example, id 3
        // with size 8 packs to 0x00080003.
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        // Strings always use the long header form, so their size follows as a separate int.
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    private static void writeItem(Parcel parcel, Parcelable item, int flags) {
        if (item == null) {
            parcel.writeInt(0);
            return;
        }
        int lengthPosition = parcel.dataPosition();
        // The 1 is a placeholder that is overwritten below with the item's byte length; a null
        // item is a single 0.
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] items, int flags) {
        if (items == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The count comes before the items, so an empty array still writes a field holding 0.
        parcel.writeInt(items.length);
        for (Parcelable item : items) {
            writeItem(parcel, item, flags);
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> items) {
        if (items == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeInt(items.size());
        for (Parcelable item : items) {
            // List items are always written with flags 0.
            writeItem(parcel, item, 0);
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List<? extends Parcelable> items) {
        writeTypedList(parcel, id, items);
    }
}
