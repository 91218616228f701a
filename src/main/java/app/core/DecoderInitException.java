/*
 * Exception for a failed decoder initialization. It carries the codec name, whether recovery is
 * possible, optional decoder info and a diagnostic string. The short constructor derives all of
 * these from a format, a cause and an int code.
 */
package app.core;

public final class DecoderInitException extends Exception {
    public final String codecName;
    public final DecoderInfo decoderInfo;
    public final String diagnosticInfo;
    public final boolean isRecoverable;

    public DecoderInitException(FormatInfo format, DecoderCause cause, boolean z, int i) {
        // The code goes into both strings; for example, -5 gives the suffix neg_5, and 12 gives
        // 12. decoderInfo is null on this path.
        this("Decoder init failed: [" + i + "], " + format, cause, format.codecName, z, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public DecoderInitException(String message, Throwable th, String str, boolean z, DecoderInfo decoderInfo, String diagnosticInfo) {
        super(message, th);
        this.codecName = str;
        this.isRecoverable = z;
        this.decoderInfo = decoderInfo;
        this.diagnosticInfo = diagnosticInfo;
    }
}
