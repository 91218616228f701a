/*
 * Validates each edit by building the text the field would hold afterwards and parsing it as a
 * double.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

/** Accepts an edit only if the resulting text is empty or a number between minValue and maxValue. */
public final class RangeInputFilter implements InputFilter {
    public double minValue;
    public double maxValue;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices source[start, end) into dest in place of dest[dstart, dend). With bounds 1 to
        // 100 and dest "10", a typed "0" gives "100", which is kept by returning null. A further
        // "0" gives "1000", which is dropped by returning "".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            return value >= minValue && value <= maxValue ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
