/*
 * Wraps a PendingIntent so it can cross a Parcel; the typed CREATOR produces instances on the
 * reading side.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends ParcelableBase {

  public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(24);
  public final PendingIntent pendingIntent;

  public PendingIntentParcel(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The position returned here goes to finishObjectHeader, so the two calls must bracket every
    // field write.
    int start = ParcelWriter.beginObjectHeader(out, 20293);
    ParcelWriter.writeParcelable(out, 1, pendingIntent, flags);
    ParcelWriter.finishObjectHeader(out, start);
  }
}
