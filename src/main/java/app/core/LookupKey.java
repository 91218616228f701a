/*
 * Key built from a Pair2, using its dialog element as the KeyType and its host element as the
 * Integer index; equals compares only these two through ObjectsUtil.equal, and hashCode feeds them
 * with two null slots to Arrays.hashCode.
 */
package app.core;

import java.util.Arrays;

public final class LookupKey {
   public final KeyType type;
   public final Integer index;

   public LookupKey(Pair2 pair) {
      // The casts throw ClassCastException if the pair holds other types.
      KeyType keyType = (KeyType) pair.dialog;
      this.type = keyType;
      this.index = (Integer) pair.host;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof LookupKey)) {
         return false;
      }
      LookupKey that = (LookupKey) other;
      KeyType otherType = that.type;
      return ObjectsUtil.equal(this.type, otherType) && ObjectsUtil.equal(this.index, that.index) && ObjectsUtil.equal((Object) null, (Object) null) && ObjectsUtil.equal((Object) null, (Object) null);
   }

   @Override
   public int hashCode() {
      Object[] values = new Object[]{this.type, this.index, null, null};
      return Arrays.hashCode(values);
   }
}
