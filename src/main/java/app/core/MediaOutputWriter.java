/*
 * A caller opens one SampleTarget per format and then passes that target with each buffer and its
 * MediaCodec.BufferInfo. It calls close at the end, and failures surface as ResourceException.
 */
package app.core;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/** Writes encoded samples into a media container: one session (track) per format, then the samples. */
public interface MediaOutputWriter {
    SampleTarget openSession(Handle format) throws ResourceException;

    void writeSampleData(SampleTarget target, ByteBuffer buffer, MediaCodec.BufferInfo info) throws ResourceException;

    void addListener(EventListener listener);

    void close() throws ResourceException;
}
