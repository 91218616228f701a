/*
 * Every call reaches the native encoder through the stream's handle. After close, encode and
 * finish return false without using the handle. close is synchronized and sets the flag before
 * freeing, so the handle is freed at most once.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

/** A live LAME MP3 stream: PCM chunks are encoded as they arrive, finish() completes the file, close() frees it once. */
public final class Recorder {
    public final StreamEncoder stream;
    private boolean closed;

    public Recorder(StreamEncoder stream) {
        this.stream = stream;
    }

    public boolean encode(int length, byte[] pcm) {
        return !closed && LibAudioLameEncoder.writeStream(stream.handle, length, pcm);
    }

    public boolean finish() {
        return !closed && LibAudioLameEncoder.finishStream(stream.handle);
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            LibAudioLameEncoder.closeStream(stream.handle);
        }
    }
}
