/*
 * parseDoubleOrNull parses a string only after a grammar check passes, and returns null otherwise.
 * isFloatLiteral walks the trimmed text once with a single position index: an optional sign, then
 * a mantissa, then an optional exponent and one optional suffix letter. The mantissa is either hex
 * after a leading zero, decimal, or one of the words NaN or Infinity.
 */
package app.core;

public abstract class NumberParser extends NumericBase {
    // Checks whether the string has a form that Double.parseDouble accepts (decimal, hex float, NaN, Infinity).
    public static final boolean isFloatLiteral(String str) {
        int length = str.length();
        boolean valid = true;
        int last = length - 1;
        int pos;
        // Characters at or below space count as whitespace and are skipped. An empty string, or
        // one made only of such characters, is rejected here.
        for (pos = 0; pos <= last && str.charAt(pos) <= ' '; pos++) {}
        if (pos > last) {
            return false;
        }
        // Trailing whitespace is trimmed by moving last back. last stays an inclusive index, which
        // is why later bound checks read pos <= last.
        for (; last > pos && str.charAt(last) <= ' '; last--) {}
        // At most one sign is consumed. A lone sign leaves nothing behind and fails at the next
        // check.
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > last) {
            return false;
        }
        int hex;
        // A lone 0 is accepted at once. Otherwise the next character, folded to lower case by
        // OR-ing 0x20, decides whether the hex branch runs.
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > last) {
                return true;
            }
            if ((str.charAt(next) | 0x20) == 120) {
                pos += 2;
                int scan;
                for (scan = pos; scan <= last; scan++) {
                    char charAt = str.charAt(scan);
                    // Subtracting the base and masking to 16 bits turns characters below the base
                    // into large values. One unsigned comparison can then test a ten-wide or
                    // six-wide range, and the scan stops at the first character outside both.
                    if (((charAt - 48) & 0xffff) >= 10 && (((charAt | 0x20) - 97) & 0xffff) >= 6) {
                        break;
                    }
                }
                int hasIntDigits = pos != scan ? 1 : 0;
                if (scan <= last) {
                    int hasFracDigits;
                    if (str.charAt(scan) == '.') {
                        scan++;
                        for (pos = scan; pos <= last; pos++) {
                            char charAt = str.charAt(pos);
                            if (((charAt - 48) & 0xffff) >= 10 && (((charAt | 0x20) - 97) & 0xffff) >= 6) {
                                break;
                            }
                        }
                        if (scan != pos) {
                            hasFracDigits = 1;
                        } else {
                            hasFracDigits = 0;
                        }
                    } else {
                        pos = scan;
                        hasFracDigits = 0;
                    }
                    // A hex mantissa needs digits on at least one side of the point, and pos = -1
                    // marks failure. A hex mantissa that reaches the end of the string is also
                    // rejected, because the hex form needs an exponent.
                    if (hasIntDigits == 0 && hasFracDigits == 0) {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                if (pos == -1 || pos > last) {
                    return false;
                }
                hex = 1;
            } else {
                hex = 0;
            }
        } else {
            hex = 0;
        }
        if (hex == 0) {
            int scan;
            // The decimal path has the same structure: digits, an optional point, more digits.
            // Here a mantissa that uses the whole string is accepted. For example, 12 ends with
            // pos 2 beyond last 1, and 1.5 ends with pos 3 beyond last 2.
            for (scan = pos; scan <= last && ((str.charAt(scan) - 48) & 0xffff) < 10; scan++) {}
            int hasIntDigits = pos != scan ? 1 : 0;
            if (scan > last) {
                pos = scan;
            } else {
                int hasFracDigits;
                if (str.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= last && ((str.charAt(pos) - 48) & 0xffff) < 10; pos++) {}
                    if (scan != pos) {
                        hasFracDigits = 1;
                    } else {
                        hasFracDigits = 0;
                    }
                } else {
                    pos = scan;
                    hasFracDigits = 0;
                }
                // With no digits at all, the rest must be exactly one special word, and the
                // remaining length picks which word to match from pos. Example: -Infinity gives
                // pos 1 and last 8, so last == pos + 7 selects Infinity, and a match moves pos
                // past the end.
                if (hasIntDigits == 0 && hasFracDigits == 0) {
                    String special;
                    if (last == pos + 2) {
                        special = "NaN";
                    } else if (last == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.regionMatches(pos, str, special, false) != pos) {
                        pos = -1;
                    } else {
                        pos = last + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > last) {
                return true;
            }
        }
        // Only a mantissa followed by more text reaches this point. The character at pos must then
        // be the exponent marker, and hex and decimal use different marker letters.
        int expPos = pos + 1;
        int marker = str.charAt(pos) | 0x20;
        // Without an exponent, a decimal mantissa may still end in a single suffix letter as the
        // very last character. A hex mantissa without an exponent always fails.
        if (marker != (hex != 0 ? 112 : 101)) {
            return hex != 0 || marker != 102 && marker != 100 || expPos <= last ? false : valid;
        }
        if (expPos > last) {
            return false;
        }
        // The exponent takes an optional sign, but at least one character must follow that sign.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > last) {
                return false;
            }
        }
        // Exponent digits that reach the end are accepted. One leftover character is allowed only
        // if it is a suffix letter, and anything longer fails.
        for (; expPos <= last && ((str.charAt(expPos) - 48) & 0xffff) < 10; expPos++) {}
        if (expPos > last) {
            return true;
        }
        if (expPos == last) {
            int suffix = str.charAt(expPos) | 0x20;
            return suffix != 102 && suffix != 100 ? false : valid;
        }
        return false;
    }

    /**
     * Returns null both when the grammar check fails and when parseDouble still throws
     * NumberFormatException. A null argument is not handled and throws from str.length().
     */
    public static Double parseDoubleOrNull(String str) {
        try {
            if (isFloatLiteral(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
