/*
 * Counts the bytes a value needs at 7 payload bits per byte.
 */
package app.core;



import okio.ByteString;
/** Encoded sizes of protobuf varints. */
public final class SizeCalc {
    private SizeCalc() {
    }

    /** ByteString of value as an unsigned 32-bit varint (1 to 5). */
    public static int sizeOf(int value) {
        // Each test asks whether any bit above bit 7, 14, 21 or 28 is set. 300 has bit 8 set, so
        // it takes 2; negatives set bit 31 and take 5.
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
