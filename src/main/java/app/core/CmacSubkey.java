package app.core;

public abstract class CmacSubkey {
    // Shifts the 16-byte block left by one bit and applies 0x87 to the last byte when the top bit was set.
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] doubled = new byte[16];
        for (int i = 0; i < 16; i++) {
            byte shifted = doubled[i] = (byte) (value[i] << 1 & 0xfe);
            if (i < 15) {
                doubled[i] = (byte) ((byte) (value[i + 1] >> 7 & 1) | shifted);
            }
        }
        byte last = doubled[15];
        doubled[15] = (byte) ((byte) (value[0] >> 7 & 0x87) ^ last);
        return doubled;
    }

    public abstract boolean matches(Config2 config);

    public abstract Object extract(Config2 config);
}
