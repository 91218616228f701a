/*
 * Three final values set once by the constructor without checks. maxFrameSize is stored as passed,
 * so the caller picks 4096 or 5408.
 */
package app.core;

/**
 * Transport stream reader of a DTS audio elementary stream with its language, role flags and the
 * maximum frame size in bytes (4096 for DTS, 5408 for DTS-HD / DTS:X). This port keeps only its configuration.
 */
public final class DtsAudioReader {
    public final String language;
    public final int roleFlags;
    public final int maxFrameSize;

    public DtsAudioReader(String language, int roleFlags, int maxFrameSize) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.maxFrameSize = maxFrameSize;
    }
}
