/*
 * snapshot copies the marker list and trimmed flag under lock, so readers get a stable view while
 * markers keep being added. createAdapter opens a codec for each configuration through a fresh
 * Mp3Transcoder.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The trim session of a recording: the markers collected so far (guarded by lock) and whether the
 * trim already ran. Built for a track type it creates codec adapters for that track type (the codec
 * itself runs through the synchronous adapter).
 */
public final class DiagnosticRequest {
    public final Object lock = new Object();
    public final ArrayList markers = new ArrayList();
    public boolean trimmed;
    public final int trackType;
    public boolean asynchronous;

    public DiagnosticRequest(int trackType) {
        this.trackType = trackType;
    }

    public DiagnosticRequest(int trackType, byte unused) {
        this.trackType = trackType;
    }

    public TrimSnapshot snapshot() {
        synchronized (lock) {
            // The new ArrayList detaches the snapshot from later changes. The copy is consistent
            // only if writers to markers and trimmed also hold lock.
            return new TrimSnapshot(new ArrayList(markers), trimmed);
        }
    }

    public CodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        return new Mp3Transcoder(29).openCodec(configuration);
    }
}
