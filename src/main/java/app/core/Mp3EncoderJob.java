/*
 * encode passes the stored paths and channels, with a fixed 24000 Hz sample rate and a fixed 32,
 * to AudioClipper.encodeWithLame and returns its result unchanged.
 */
package app.core;

/** Encodes a recorded 24 kHz PCM file (channels given) to MP3 with LAME. */
public final class Mp3EncoderJob {
    public final int channels;
    public final String pcmPath;
    public final String mp3Path;

    public Mp3EncoderJob(int channels, String pcmPath, String mp3Path) {
        this.channels = channels;
        this.pcmPath = pcmPath;
        this.mp3Path = mp3Path;
    }

    public boolean encode() {
        return AudioClipper.encodeWithLame(pcmPath, mp3Path, 24000, channels, 32);
    }
}
