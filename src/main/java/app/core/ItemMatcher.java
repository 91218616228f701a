/*
 * Reports whether a codec adapter supports a format by asking the adapter itself.
 */
package app.core;

import androidx.media3.common.Format;

public abstract class ItemMatcher {
    public static boolean evaluate(MediaCodecAdapter adapter, Format format) {
        return adapter.supportsFormat(format);
    }
}
