/*
 * Rebuilds a Key from a Parcel when built for kind 12 and rejects any other kind on read; newArray
 * always hands out Key arrays, whatever the kind.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/** Creator of the parcelable type picked by kind: 12 reads a {@link Key} (key, count, then name and value pairs). */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 12) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        String key = parcel.readString();
        int count = parcel.readInt();
        // LinkedHashMap keeps the pairs in parcel order, a repeated name keeps only its last
        // value, and a negative count makes this constructor throw.
        Map<String, String> extras = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
            extras.put(parcel.readString(), parcel.readString());
        }
        return new Key(key, extras);
    }

    @Override
    public Object[] newArray(int size) {
        return new Key[size];
    }
}
