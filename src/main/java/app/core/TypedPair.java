/*
 * Immutable holder pairing one LeftItem with one RightItem.
 */
package app.core;

public final class TypedPair {
   public final LeftItem left;
   public final RightItem right;

   public TypedPair(LeftItem left, RightItem right) {
      this.left = left;
      this.right = right;
   }
}
