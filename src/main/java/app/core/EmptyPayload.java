/*
 * Parcelable with no fields: writing puts nothing into the parcel and reading takes nothing from
 * it, returning a new instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable value with no content. */
public final class EmptyPayload implements Parcelable {
    public static final Parcelable.Creator<EmptyPayload> CREATOR = new Parcelable.Creator<EmptyPayload>() {
        @Override
        public EmptyPayload createFromParcel(Parcel source) {
            // Nothing is read from source, matching writeToParcel, which writes nothing, so the
            // parcel position is left unchanged.
            return new EmptyPayload();
        }

        @Override
        public EmptyPayload[] newArray(int size) {
            return new EmptyPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
