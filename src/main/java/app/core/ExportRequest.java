/*
 * Holds the settings of one export job in public fields that callers fill and read directly. The
 * first constructor serves a mix export and the second a transformer export. Each sets only its
 * own fields and leaves the rest at null, zero or false.
 */
package app.core;

/**
 * An export job. A mix export names the main track, the optional head, tail and background tracks
 * (with the background volume), the output and its format and label; a transformer export names the
 * output, the encoder factory and the listener.
 */
public final class ExportRequest {
    public String mainPath;
    public String outputPath;
    public String targetPath;
    public String audioPath;
    public String bgPath;
    public String headPath;
    public String tailPath;
    public String format;
    public String label;
    public CharPair labels;
    public float volume;
    public float bgVolume;
    public Object encoderFactory;
    public Object listener;
    public TaskHolder listenerHolder;
    public int flags;
    public boolean forceVideoTrack;
    public Object extra;
    public long maxDurationMs;

    public ExportRequest(String mainPath, String outputPath, String audioPath, String format, String label, float volume) {
        this.mainPath = mainPath;
        this.outputPath = outputPath;
        // targetPath starts equal to outputPath in both constructors, so code reading either one
        // gets the same output until one of them is reassigned.
        this.targetPath = outputPath;
        this.audioPath = audioPath;
        // The background track and its volume start as copies of the audio track and volume; a
        // volume of 0.8 gives a bgVolume of 0.8.
        this.bgPath = audioPath;
        this.format = format;
        this.label = label;
        this.volume = volume;
        this.bgVolume = volume;
    }

    public ExportRequest(String outputPath, Object encoderFactory, Object listener, int flags, boolean forceVideoTrack,
            Object extra, long maxDurationMs) {
        this.outputPath = outputPath;
        this.targetPath = outputPath;
        this.encoderFactory = encoderFactory;
        this.listener = listener;
        this.flags = flags;
        this.forceVideoTrack = forceVideoTrack;
        this.extra = extra;
        this.maxDurationMs = maxDurationMs;
    }
}
