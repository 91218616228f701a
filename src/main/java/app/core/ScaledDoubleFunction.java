/*
 * Transfer function over a ColorSpace2 that combines its forward or inverse mapping with
 * MathUtils.scaleToRange between the space's min and max.
 */
package app.core;

public final class ScaledDoubleFunction implements ColorTransfer {
   // selects the forward or inverse mapping
   public final int kind;
   public final ColorSpace2 colorSpace;

   public ScaledDoubleFunction(ColorSpace2 colorSpace, int kind) {
      super();
      this.kind = kind;
      this.colorSpace = colorSpace;
   }

   @Override
   public final double mapValue(double x) {
      // kind 0 applies forward first and then scales the result; any other kind scales the input
      // first and then applies inverse, so the two run their steps in mirror order.
      switch (this.kind) {
         case 0:
            return MathUtils.scaleToRange(this.colorSpace.forward.mapValue(x), this.colorSpace.min, this.colorSpace.max);
         default:
            return this.colorSpace.inverse.mapValue(MathUtils.scaleToRange(x, this.colorSpace.min, this.colorSpace.max));
      }
   }
}
