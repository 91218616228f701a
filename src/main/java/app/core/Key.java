/*
 * Parcelable value made of a string key and a map of string extras, with equality and hashing over
 * both fields. writeToParcel writes the key, then the number of extras, then each name and value
 * pair in the map's iteration order. CREATOR is the static creator the Parcelable mechanism uses
 * to rebuild instances.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class Key implements Parcelable {
   @Deprecated
   public static final Parcelable.Creator<Key> CREATOR = new ParcelableCreator(12);
   public final String key;
   public final Map extras;

   public Key(String key, Map extras) {
      this.key = key;
      this.extras = extras;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Key)) {
         return false;
      } else {
         Key otherKey = (Key)other;
         return Intrinsics.areEqual(this.key, otherKey.key) && Intrinsics.areEqual(this.extras, otherKey.extras);
      }
   }

   @Override
   public final int hashCode() {
      // Computed as key hash * 31 + extras hash; unlike equals, this dereferences both fields
      // directly.
      int result = this.key.hashCode() * 31;
      return this.extras.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Key(key=" + this.key + ", extras=" + this.extras + ")";
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.key);
      Map map = this.extras;
      // The count goes first so a reader knows how many name and value pairs follow; each entry is
      // cast to String before it is written.
      parcel.writeInt(map.size());
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String name = (String)entry.getKey();
         String value = (String)entry.getValue();
         parcel.writeString(name);
         parcel.writeString(value);
      }
   }
}
