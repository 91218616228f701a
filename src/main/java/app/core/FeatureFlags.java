/*
 * Immutable Parcelable holding five int or boolean settings. writeToParcel writes them as a framed
 * object with one numbered header per value. CREATOR comes from a shared creator built with
 * argument 12.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureFlags extends AbstractParcelable {
   public final int version;
   public final boolean enabled;
   public final boolean visible;
   public final int mode;
   public final int priority;
   public static final Parcelable.Creator<FeatureFlags> CREATOR = new MultiTypeParcelCreator(12);

   public FeatureFlags(int version, boolean enabled, boolean visible, int mode, int priority) {
      super();
      this.version = version;
      this.enabled = enabled;
      this.visible = visible;
      this.mode = mode;
      this.priority = priority;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The start position returned here must be handed to finishObjectHeader after the last field
      // so the frame can be closed.
      int start = ParcelWriter.beginObjectHeader(dest, 20293);
      // Fields are numbered 1 to 5 in declaration order, and each header is followed by exactly
      // one writeInt.
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(this.version);
      ParcelWriter.writeHeader(dest, 2, 4);
      // Booleans go out as int 1 for true and 0 for false.
      dest.writeInt(this.enabled ? 1 : 0);
      ParcelWriter.writeHeader(dest, 3, 4);
      dest.writeInt(this.visible ? 1 : 0);
      ParcelWriter.writeHeader(dest, 4, 4);
      dest.writeInt(this.mode);
      ParcelWriter.writeHeader(dest, 5, 4);
      dest.writeInt(this.priority);
      ParcelWriter.finishObjectHeader(dest, start);
   }
}
