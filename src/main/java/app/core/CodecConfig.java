/*
 * An immutable bundle of the inputs for setting up a media codec: the decoder info, the
 * MediaFormat, a FormatInfo callback, the output Surface and a MediaCrypto. All fields are set
 * once in the constructor.
 */
package app.core;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecConfig {
    public final DecoderInfo decoderInfo;
    public final MediaFormat format;
    public final FormatInfo callback;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfig(DecoderInfo decoderInfo, MediaFormat mediaFormat, FormatInfo callback, Surface surface, MediaCrypto mediaCrypto) {
        this.decoderInfo = decoderInfo;
        this.format = mediaFormat;
        this.callback = callback;
        this.surface = surface;
        this.crypto = mediaCrypto;
    }
}
