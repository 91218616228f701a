/*
 * Sends EdgeEffect distance and pull calls to the API 31 helpers when the device has them, and to
 * the older pull call otherwise. It also reads a 33-bit timestamp from a packet through FlvReader,
 * returning the sentinel whenever a header check fails.
 */
package app.core;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectUtils {
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        // Before API 31 no pull distance is tracked, so callers always get 0.
        return 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, f, f2);
        }
        EdgeEffectApi21.onPull(edgeEffect, f, f2);
        // The older call reports no consumed amount, so the requested delta f is returned as if
        // all of it were used.
        return f;
    }

    // Returns -9223372036854775807L when the packet carries no timestamp.
    public static long readTimestamp(FlvReader flvReader, int position, int pid) {
        flvReader.setPosition(position);
        if (flvReader.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int bitsLeft = flvReader.readInt();
        if ((8388608 & bitsLeft) != 0 || ((bitsLeft & 2096896 & 2096896) >> 8 != pid || (bitsLeft & 32) == 0 || flvReader.readUnsignedByte() < 7 || flvReader.bytesLeft() < 7)) {
            return -9223372036854775807L;
        }
        if ((flvReader.readUnsignedByte() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] timestampBytes = new byte[6];
        flvReader.readBytes(timestampBytes, 0, 6);
        // Bytes 0 to 3 supply bits 32 down to 1, and the top bit of byte 4 supplies bit 0. For
        // example, bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 2 | 1 = 3.
        return (((long) (timestampBytes[0] & 255)) << 25) | (((long) (timestampBytes[1] & 255)) << 17) | (((long) (timestampBytes[2] & 255)) << 9) | (((long) (timestampBytes[3] & 255)) << 1) | (((long) (timestampBytes[4] & 255)) >> 7);
    }
}
