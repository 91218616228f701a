/*
 * Thin wrappers over Paint.getTextBounds: measureTextBounds delegates to getTextBounds, which
 * writes the bounds of the text from start inclusive to end exclusive into the given Rect.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Rect;

public abstract class TextMeasureUtil {
   public static final void getTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
      paint.getTextBounds(text, start, end, bounds);
   }

   public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
      getTextBounds(paint, text, start, end, bounds);
   }
}
