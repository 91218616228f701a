/*
 * Solid-color ColorSource over a packed long color: it has no brush, takes alpha from the packed
 * value, and compares and prints through ColorUtils.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;

public final class ColorStyle implements ColorSource {
   public final long value;

   public ColorStyle(long value) {
      this.value = value;
      // UNSPECIFIED is rejected at construction, so every ColorStyle carries a real color value.
      if(this.value == ColorUtils.UNSPECIFIED) {
         throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.".toString());
      }
   }

   @Override
   public long getValue() {
      return this.value;
   }

   @Override
   public Brush getBrush() {
      // Returns null because this style carries only a color, never a brush.
      return null;
   }

   @Override
   public float getAlpha() {
      return ColorUtils.alphaOf(this.value);
   }

   @Override
   public boolean equals(Object other) {
      return this == other?true:(!(other instanceof ColorStyle)?false:(!ColorUtils.colorEquals(this.value, ((ColorStyle)other).value)?false:true));
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ColorStyle(value=");
      builder.append(ColorUtils.colorToString(this.value));
      builder.append(')');
      return builder.toString();
   }
}
