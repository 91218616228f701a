/*
 * Font family whose string form is FontFamily.SansSerif; all other behavior comes from
 * BaseFontFamily.
 */
package app.core;

public final class SansSerifFontFamily extends BaseFontFamily {
   @Override
   public final String toString() {
      return "FontFamily.SansSerif";
   }
}
