/*
 * Walks a CharSequence backwards one code point at a time, returning each code point's Unicode
 * directionality and moving position to its start.
 */
package app.core;

public final class BidiScanner {
    /**
     * Holds the directionality of chars 0 to 1791, so the common single-char case skips the
     * library lookup.
     */
    public static final byte[] directionalityTable = new byte[1792];
    public final CharSequence text;
    public final int length;
    public int position;
    public char lastChar;

    static {
        for (int i = 0; i < 1792; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public BidiScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    public final byte previousDirectionality() {
        CharSequence text = this.text;
        // position must be above 0, or charAt throws.
        char charAt = text.charAt(this.position - 1);
        this.lastChar = charAt;
        if (!Character.isLowSurrogate(charAt)) {
            this.position--;
            char c = this.lastChar;
            return c < 1792 ? directionalityTable[c] : Character.getDirectionality(c);
        }
        // A low surrogate after a high surrogate is read as one supplementary code point and moves
        // position back by 2; a lone low surrogate moves it back by 1.
        int codePointBefore = Character.codePointBefore(text, this.position);
        this.position -= Character.charCount(codePointBefore);
        return Character.getDirectionality(codePointBefore);
    }
}
