/*
 * An unchecked exception that carries renderer failure details as public final fields alongside
 * its cause. The message is built from name, index and code: name "audio", index 1 and code 7 give
 * "Renderer error: audio (index 1, code 7)". Type, format, support level and isRecoverable exist
 * only as fields.
 */
package app.core;

/** A playback failure of a renderer: type, error code, renderer name and index, the format and its support level. */
public final class Exception2 extends RuntimeException {
    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final Object rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;

    public Exception2(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex, Object rendererFormat,
            int rendererFormatSupport, boolean isRecoverable) {
        super("Renderer error: " + rendererName + " (index " + rendererIndex + ", code " + errorCode + ")", cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
    }
}
