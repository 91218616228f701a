/*
 * Offers two names for one factory step, and each default method forwards to the other. An
 * implementation must therefore override at least one of them, or either call recurses until the
 * stack overflows.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import java.io.IOException;

/** Creates a {@link CodecAdapter} for a codec configuration; implementations override one of the two names. */
public interface CodecAdapterFactory {

    default CodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        return openCodec(configuration);
    }

    default CodecAdapter openCodec(MediaCodecAdapter.Configuration configuration) throws IOException {
        return createAdapter(configuration);
    }
}
