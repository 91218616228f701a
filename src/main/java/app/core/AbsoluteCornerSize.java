/*
 * A corner size held as a dp value. ease ignores its time argument and returns the size converted
 * to pixels by the drawing scope's toPxInternal, so the result changes only with the scope. equals
 * compares sizes through DpValue.approxEquals, while hashCode hashes the exact float.
 */
package app.core;

public final class AbsoluteCornerSize implements Easing2 {
   public final float size;

   public AbsoluteCornerSize(float size) {
      super();
      this.size = size;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result;
      if (this == obj) {
         result = true;
      } else if (!(obj instanceof AbsoluteCornerSize)) {
         result = false;
      } else if (!DpValue.approxEquals(this.size, ((AbsoluteCornerSize)obj).size)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.size);
   }

   @Override
   public final String toString() {
      return "CornerSize(size = " + this.size + ".dp)";
   }

   @Override
   public final float ease(long time, DrawingScope scope) {
      return scope.toPxInternal(this.size);
   }
}
