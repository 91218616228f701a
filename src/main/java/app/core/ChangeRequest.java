/*
 * An immutable value carrying everything one conversion needs, set once in the constructor; the
 * fields are public and final, and nothing here checks them for null.
 */
package app.core;

/** A format conversion: source and output paths, output format, quality preset and channel handling. */
public final class ChangeRequest {
    public final String sourcePath;
    public final String outputPath;
    public final AudioFormat2 format;
    public final QualityPreset quality;
    public final ChannelMode channelMode;

    public ChangeRequest(String sourcePath, String outputPath, AudioFormat2 format, QualityPreset quality, ChannelMode channelMode) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.format = format;
        this.quality = quality;
        this.channelMode = channelMode;
    }

    /**
     * Lists all five fields for logs; no equals or hashCode is declared, so two requests compare
     * by identity.
     */
    @Override
    public String toString() {
        return "ChangeRequest(sourcePath=" + sourcePath + ", outputPath=" + outputPath + ", format=" + format
                + ", quality=" + quality + ", channelMode=" + channelMode + ")";
    }
}
