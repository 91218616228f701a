/*
 * Gson-mapped message with an ok flag, app and user ids, a file count and a byte total, written
 * under the short JSON keys app, bytes, n, ok and uid. It is an immutable value: equals and
 * hashCode use all five fields, and toString lists them.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class DeviceMigrateHello {
   @SerializedName("app")
   private final String appId;
   @SerializedName("bytes")
   private final long bytes;
   @SerializedName("n")
   private final int fileCount;
   @SerializedName("ok")
   private final boolean ok;
   @SerializedName("uid")
   private final String userId;

   /**
    * Fills zeros, empty ids and false, giving a default instance whose strings are non-null.
    */
   public DeviceMigrateHello() {
      this(0, 0L, "", "", false);
   }

   public DeviceMigrateHello(int fileCount, long bytes, String appId, String userId, boolean ok) {
      super();
      // Null ids throw here, so equals and hashCode can rely on both id fields being set.
      Intrinsics.checkNotNullParameter(appId, "appId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.ok = ok;
      this.appId = appId;
      this.userId = userId;
      this.fileCount = fileCount;
      this.bytes = bytes;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof DeviceMigrateHello)) {
         return false;
      } else {
         DeviceMigrateHello other = (DeviceMigrateHello)obj;
         // Fields are compared in the same order hashCode folds them: ok, appId, userId,
         // fileCount, bytes.
         if (this.ok != other.ok) {
            return false;
         } else if (!Intrinsics.areEqual(this.appId, other.appId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
         } else if (this.fileCount != other.fileCount) {
            return false;
         } else if (this.bytes != other.bytes) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final String getAppId() {
      return this.appId;
   }

   public final boolean getOk() {
      return this.ok;
   }

   public final String getUserId() {
      return this.userId;
   }

   @Override
   public final int hashCode() {
      // Folds ok, appId and userId with multiplier 31, then combines fileCount, and finally adds
      // the hash of bytes, so every field that equals checks contributes.
      int result = CryptoUtils.hashWithString(
         CryptoUtils.hashWithString(Boolean.hashCode(this.ok) * 31, 31, this.appId),
         31,
         this.userId
      );
      int withCount = CryptoUtils.hashCombine(this.fileCount, result, 31);
      return Long.hashCode(this.bytes) + withCount;
   }

   @Override
   public final String toString() {
      boolean ok = this.ok;
      String appId = this.appId;
      String userId = this.userId;
      int fileCount = this.fileCount;
      long bytes = this.bytes;
      StringBuilder builder = new StringBuilder("DeviceMigrateHello(ok=");
      builder.append(ok);
      builder.append(", appId=");
      builder.append(appId);
      builder.append(", userId=");
      builder.append(userId);
      builder.append(", fileCount=");
      builder.append(fileCount);
      builder.append(", bytes=");
      // The bytes value and the closing parenthesis are added by MarkerText.appendWithSuffix,
      // whose result is the finished text.
      return MarkerText.appendWithSuffix(bytes, ")", builder);
   }
}
