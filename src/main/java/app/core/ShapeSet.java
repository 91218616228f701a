/*
 * Immutable set of five shape keys, extraSmall to extraLarge, taken from StatusConstants, with
 * value-style equals, hashCode and toString over all five.
 */
package app.core;

public final class ShapeSet {
   public final ConstantKey extraLarge;
   public final ConstantKey extraSmall;
   public final ConstantKey large;
   public final ConstantKey medium;
   public final ConstantKey small;

   /**
    * Every instance gets the same five constants, so any two instances built here compare equal.
    */
   public ShapeSet() {
      this.extraSmall = StatusConstants.PRIMARY;
      this.small = StatusConstants.SECONDARY;
      this.medium = StatusConstants.TERTIARY;
      this.large = StatusConstants.QUATERNARY;
      this.extraLarge = StatusConstants.QUINARY;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result = true;
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ShapeSet)) {
         return false;
      } else {
         ShapeSet other = (ShapeSet)obj;
         // Keys are compared smallest to largest, stopping at the first mismatch.
         if (!Intrinsics.areEqual(this.extraSmall, other.extraSmall)) {
            return false;
         } else if (!Intrinsics.areEqual(this.small, other.small)) {
            return false;
         } else if (!Intrinsics.areEqual(this.medium, other.medium)) {
            return false;
         } else if (!Intrinsics.areEqual(this.large, other.large)) {
            return false;
         } else if (!Intrinsics.areEqual(this.extraLarge, other.extraLarge)) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // The usual multiply-by-31 fold from extraSmall to extraLarge: if every key hashed to 1, the
      // steps would give 32, 993, 30784 and 954305. Each key's hashCode is called directly.
      return this.extraLarge.hashCode() + (this.large.hashCode() + (this.medium.hashCode() + (this.small.hashCode() + this.extraSmall.hashCode() * 31) * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      ConstantKey extraSmall = this.extraSmall;
      ConstantKey small = this.small;
      ConstantKey medium = this.medium;
      ConstantKey large = this.large;
      ConstantKey extraLarge = this.extraLarge;
      // The text starts with Shapes( and lists the five keys smallest first, each through its own
      // toString.
      StringBuilder builder = new StringBuilder("Shapes(extraSmall=");
      builder.append(extraSmall);
      builder.append(", small=");
      builder.append(small);
      builder.append(", medium=");
      builder.append(medium);
      builder.append(", large=");
      builder.append(large);
      builder.append(", extraLarge=");
      builder.append(extraLarge);
      builder.append(")");
      return builder.toString();
   }
}
