/*
 * Gives every subclass a describeContents of 0, leaving writeToParcel to each one.
 */
package app.core;

import android.os.Parcelable;

/** Base of the app's parcelable values: no file descriptors inside. */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
