/*
 * Immutable holder of four int edge values, with value-based equality, hashing and a readable
 * string.
 */
package app.core;

public final class InsetsValues {
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public InsetsValues(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof InsetsValues)) {
         return false;
      }
      InsetsValues values = (InsetsValues) other;
      // Equal only when all four edges match, which keeps it consistent with hashCode.
      return this.left == values.left && this.top == values.top && this.right == values.right && this.bottom == values.bottom;
   }

   @Override
   public final int hashCode() {
      // Folds left, top, right and bottom in order with multiplier 31, so (1,2,3,4) gives
      // ((31+2)*31+3)*31+4 = 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      return "InsetsValues(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
   }
}
