/*
 * Swaps one char for another through String.replace, which returns the text itself when oldChar
 * never occurs.
 */
package app.core;

/** Character replacement in text. */
public final class StringReplacer {
    private StringReplacer() {
    }

    /** text with every oldChar replaced by newChar (case-sensitive). */
    public static String replace$default(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }
}
