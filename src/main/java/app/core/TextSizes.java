package app.core;

/** Text sizes in sp, packed as Compose stores them (unit in the high bits, value bits low). */
public final class TextSizes {
    private static final long UNIT_SP = 0x100000000L;

    private TextSizes() {
    }

    public static long sp(int value) {
        return UNIT_SP | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }
}
