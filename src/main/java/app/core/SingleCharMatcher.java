/*
 * Matches exactly one char and describes it as a backslash-u escape with four hex digits.
 */
package app.core;

public final class SingleCharMatcher extends CharMatcher {
    public final char value;

    public SingleCharMatcher(char c) {
        this.value = c;
    }

    @Override // app.core.CharMatcher
    public final boolean matches(char c) {
        return c == this.value;
    }

    @Override // app.core.CharMatcher
    public final String toString() {
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        chars[2] = 0;
        chars[3] = 0;
        chars[4] = 0;
        chars[5] = 0;
        char c = this.value;
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(chars) + "')";
    }
}
