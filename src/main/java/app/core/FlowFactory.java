/*
 * Turns packed colour and text-size values into Android spans over start to end, adding nothing
 * when a value does not match a known form.
 */
package app.core;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/** Puts text style spans (colour, font size) on a range of a spannable. */
public final class FlowFactory {
    private static final long UNSPECIFIED_COLOR = 16L;

    private FlowFactory() {
    }

    /** Colours the range unless the packed colour is unspecified (sRGB colours keep ARGB in the high 32 bits). */
    public static void applyForeground(Spannable text, long color, int start, int end) {
        if (color != UNSPECIFIED_COLOR) {
            // The unsigned shift moves the high 32 bits down, and the cast keeps them as the int
            // colour the span takes.
            text.setSpan(new ForegroundColorSpan((int) (color >>> 32)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Sizes the range by a packed text unit: sp becomes absolute pixels, em a relative size. */
    public static void applyFontFamily(Spannable text, long fontSize, DrawingScope scope, int start, int end) {
        // Only bits 32 to 39 pick the unit, and higher bits are ignored; any other type sets no
        // span. Example: 0x23FC00000 has type 0x200000000 and low bits 0x3FC00000, which gives a
        // relative size of 1.5.
        long type = fontSize & 0xFF00000000L;
        if (type == 0x100000000L) {
            text.setSpan(new AbsoluteSizeSpan(Math.round(scope.toPx(fontSize)), false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 0x200000000L) {
            text.setSpan(new RelativeSizeSpan(Float.intBitsToFloat((int) fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
