package app.core;

/** Value of one hexadecimal digit, or -1 when the char is not one. */
public final class HexDigits {
    private HexDigits() {
    }

    public static int digitValue(char c) {
        return Character.digit(c, 16);
    }

    public static int decodeDigit(char c) {
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
