/*
 * Collects byte ranges into one growable array, but only while started is set; calls made before
 * that are ignored.
 */
package app.core;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] NAL_START_CODE = {0, 0, 1};
    public boolean started;
    public int pendingLength;
    public int writeOffset;
    public int startPosition;
    public byte[] buffer;

    public final void append(byte[] bArr, int i, int i2) {
        if (this.started) {
            // Copies bArr from index i up to, but not including, i2.
            int length = i2 - i;
            byte[] bArr2 = this.buffer;
            if (bArr2.length < this.writeOffset + length) {
                // Grows to twice the needed size: writeOffset 10, length 6 and capacity 12 give a
                // new capacity of 32. buffer must already exist when started is set.
                this.buffer = Arrays.copyOf(bArr2, (this.writeOffset + length) * 2);
            }
            System.arraycopy(bArr, i, this.buffer, this.writeOffset, length);
            this.writeOffset += length;
        }
    }
}
