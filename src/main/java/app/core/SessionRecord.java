/*
 * Parcelable record of nine values. Each value is written with a field id from 1 to 9 and, for
 * ints and longs, a size of 4 or 8. All fields sit between beginHeader and finishHeader.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionRecord extends AbstractParcelable {
  /**
   * Reading back is handled by a shared creator built with argument 1.
   */
  public static final Parcelable.Creator<SessionRecord> CREATOR = new MultiTypeParcelCreator(1);
  public final int major;
  public final int minor;
  public final int patch;
  public final long startTime;
  public final long endTime;
  public final String title;
  public final String summary;
  public final int priority;
  public final int weight;

  public SessionRecord(int major, int minor, int patch, long startTime, long endTime, String title, String summary, int priority, int weight) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
    this.summary = summary;
    this.priority = priority;
    this.weight = weight;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned value must be passed to finishHeader once every field has been written.
    int header = ParcelWriter.beginHeader(dest, 20293);
    // Field ids follow declaration order, and ints get size 4 while longs get 8. The id and size
    // pairs must stay in step with the creator that reads them.
    ParcelWriter.writeHeader(dest, 1, 4);
    dest.writeInt(this.major);
    ParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(this.minor);
    ParcelWriter.writeHeader(dest, 3, 4);
    dest.writeInt(this.patch);
    ParcelWriter.writeHeader(dest, 4, 8);
    dest.writeLong(this.startTime);
    ParcelWriter.writeHeader(dest, 5, 8);
    dest.writeLong(this.endTime);
    // Strings use their own helper, which takes the id together with the value; title is id 6 and
    // summary is id 7.
    ParcelWriter.writeString(dest, 6, this.title);
    ParcelWriter.writeString(dest, 7, this.summary);
    ParcelWriter.writeHeader(dest, 8, 4);
    dest.writeInt(this.priority);
    ParcelWriter.writeHeader(dest, 9, 4);
    dest.writeInt(this.weight);
    ParcelWriter.finishHeader(dest, header);
  }
}
