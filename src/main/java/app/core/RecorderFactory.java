/*
 * A static-only helper; the private constructor prevents instances.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

/** Opens the live MP3 stream of a microphone recording (24 kHz mono, the compact bit rate); null without LAME. */
public final class RecorderFactory {
    private RecorderFactory() {
    }

    public static Recorder create(String mp3Path) {
        StreamEncoder stream = LibAudioLameEncoder.INSTANCE.openStream(mp3Path, 24000, 1, QualityPreset.COMPACT.bitrate);
        // openStream may return null, and then this returns null, so callers must check before
        // recording.
        return stream == null ? null : new Recorder(stream);
    }
}
