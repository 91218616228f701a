/*
 * Filters edits to a numeric text field. It builds the text the edit would produce and accepts the
 * typed characters only if that text parses to a value between the two bounds and meets the dot
 * and digit-count checks. Otherwise it returns an empty string, which drops the edit.
 */
package com.ab.main.base.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 说明：输入过滤器
 */
public class InputFilterMinMax implements InputFilter {
    private Double min, max;

    public InputFilterMinMax(Double min, Double max) {
        this.min = min;
        this.max = max;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {

            // Typing a lone "." into an empty field puts "0." in its place.
            if (source.length() == 1 && source.toString().contains(".") && dest.length() == 0) {
                return "0.";
            }


            if (dest.toString().contains(".")) {
                if (source.toString().contains(".")) {
                    return "";
                }
            } else {

                // Limits where a new dot may go. Example: dest "12345" with a dot at dstart 2
                // gives 4 < 5, so it is rejected; at dstart 3 it becomes "123.45".
                if (source.toString().contains(".") && dstart + 2 < dest.length()) {
                    return "";
                }


            }

            StringBuilder input = new StringBuilder(dest);
            input.insert(dstart, source);
            String s = input.toString();


            if (dest.toString().contains(".")) {
                // Example: "1.23" plus "4" gives "1.234", and 1+3 < 5, so a third decimal is
                // rejected.
                if (s.lastIndexOf(".") + 3 < s.length() ) {
                    return "";
                }
            }

            if (".".equals(source.toString())){

            }

            Double input2 = Double.parseDouble(s);

            if (isInRange(min, max, input2)) {

                if (s.contains(".")) {
                    // The dot may sit at index 6 at most, so up to six characters come before it.
                    if (s.lastIndexOf(".") <= 6) {
                        return source;
                    } else {
                        return "";
                    }
                } else {
                    if (s.length() <= 6) {
                        return source;
                    } else {
                        return "";
                    }
                }

            }
        } catch (NumberFormatException nfe) {
            // Text that does not parse as a number, such as a lone "-", is let through unchanged.
            return source;
        }
        return "";
    }

    private boolean isInRange(Double a, Double b, Double c) {
        // The bounds may be given in either order, so (10, 0) accepts the same values as (0, 10).
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
