/*
 * Value object pairing a client type with Android client details; the constructor always sets the
 * type to ANDROID_FIREBASE. Equality and hashing cover both fields and treat nulls as equal only
 * to null, and toString prints both.
 */
package app.core;

public final class ClientInfo extends ClientInfoBase {
   public final ClientType clientType;
   public final PlaceholderHelper androidClientInfo;

   public ClientInfo(AndroidClientInfo androidClientInfo) {
      super();
      this.clientType = ClientType.ANDROID_FIREBASE;
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ClientInfoBase) {
         ClientInfo info = (ClientInfo)other;
         ClientType type = this.clientType;
         // Null-safe comparison: a null type matches only a null type, and the same rule is
         // applied to the Android details below.
         if (type == null) {
            if (info.clientType != null) {
               return false;
            }
         } else if (!type.equals(info.clientType)) {
            return false;
         }

         PlaceholderHelper androidInfo = this.androidClientInfo;
         if (androidInfo == null) {
            if (info.androidClientInfo != null) {
               return false;
            }
         } else if (!androidInfo.equals(info.androidClientInfo)) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      ClientType type = this.clientType;
      // Uses the multiply-and-XOR scheme with 1000003: (typeHash ^ 1000003) * 1000003, XORed with
      // the details hash, where a null field contributes 0.
      int result = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
      PlaceholderHelper androidInfo = this.androidClientInfo;
      return result ^ (androidInfo != null ? androidInfo.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
   }
}
