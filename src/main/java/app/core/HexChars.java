package app.core;

/** Upper-case hexadecimal digits. */
public final class HexChars {
    public static final char[] UPPER_HEX = "0123456789ABCDEF".toCharArray();

    private HexChars() {
    }
}
