/*
 * Decides whether a MediaCodecInfo, passed in as a plain Object, counts as a hardware encoder for
 * mimeType. On API 29 and later the platform answers; on older releases the answer is guessed from
 * the codec name and the MIME type.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.os.Build;

/** Encoder filter of kind 1, the only one used: keeps hardware-accelerated encoders for the MIME type. */
public final class NameQuery implements Action2<Object, Boolean> {
    public final int kind;
    public final String mimeType;

    public NameQuery(int kind, String mimeType) {
        this.kind = kind;
        this.mimeType = mimeType;
    }

    @Override
    public Boolean invoke(Object value) {
        MediaCodecInfo info = (MediaCodecInfo) value;
        if (Build.VERSION.SDK_INT >= 29) {
            return info.isHardwareAccelerated();
        }
        // Lower-casing with Locale.ROOT keeps the prefix tests independent of the device language.
        // An audio MIME type always gives false here. A video codec named "c2.android.avc.encoder"
        // also gives false, while a name with none of the three prefixes gives true.
        String name = info.getName().toLowerCase(java.util.Locale.ROOT);
        return !mimeType.startsWith("audio/") && !name.startsWith("omx.google.") && !name.startsWith("c2.android.")
                && !name.startsWith("c2.google.");
    }
}
