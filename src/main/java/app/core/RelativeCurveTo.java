/*
 * Immutable path segment holding six float offsets, dx1 through dy3, with value semantics: equals,
 * hashCode and toString all cover every offset in declaration order.
 */
package app.core;

public final class RelativeCurveTo extends PathSegment {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;
   public final float dx3;
   public final float dy3;

   public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      super(2, true, false);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
      this.dx3 = dx3;
      this.dy3 = dy3;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RelativeCurveTo)) {
         return false;
      } else {
         RelativeCurveTo curve = (RelativeCurveTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
         // so a curve with NaN offsets still equals itself while one differing only in the sign of
         // a zero does not.
         if(Float.compare(this.dx1, curve.dx1) != 0) {
            return false;
         } else if(Float.compare(this.dy1, curve.dy1) != 0) {
            return false;
         } else if(Float.compare(this.dx2, curve.dx2) != 0) {
            return false;
         } else if(Float.compare(this.dy2, curve.dy2) != 0) {
            return false;
         } else if(Float.compare(this.dx3, curve.dx3) != 0) {
            return false;
         } else {
            return Float.compare(this.dy3, curve.dy3) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from Float.hashCode(dx1) * 31, folds dy1 through dx3 in with PathUtils.combine,
      // then adds Float.hashCode(dy3), taking fields in the same order equals compares them.
      int partial = PathUtils.combine(PathUtils.combine(PathUtils.combine(PathUtils.combine(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31), this.dy2, 31), this.dx3, 31);
      return Float.hashCode(this.dy3) + partial;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RelativeCurveTo(dx1=");
      builder.append(this.dx1);
      builder.append(", dy1=");
      builder.append(this.dy1);
      builder.append(", dx2=");
      builder.append(this.dx2);
      builder.append(", dy2=");
      builder.append(this.dy2);
      builder.append(", dx3=");
      builder.append(this.dx3);
      builder.append(", dy3=");
      return StringBuilderUtil.appendAndFinish(builder, this.dy3, ')');
   }
}
