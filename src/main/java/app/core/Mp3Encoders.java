/*
 * Delegates to Mp3EncoderFactory.startLiveRecorder, so callers must null-check the session before
 * feeding or finishing it.
 */
package app.core;

/** Starts the live MP3 session of a recording task. */
public final class Mp3Encoders {
    private Mp3Encoders() {
    }

    /** The task's live.mp3 session, or null when the encoder cannot start (the recording then keeps only PCM). */
    public static Mp3Encoder create(String taskId) {
        return Mp3EncoderFactory.startLiveRecorder(taskId);
    }
}
