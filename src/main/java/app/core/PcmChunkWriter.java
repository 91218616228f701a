/*
 * Ignores its kind argument and always sets up the parent as kind 20, writing to the target.
 */
package app.core;

/** Decode-loop sink that writes the decoded PCM as it is to a {@link PcmOutputTarget} (kind 16). */
public final class PcmChunkWriter extends PcmChunkHandler {
    public PcmChunkWriter(AudioFormatInfo format, int kind, PcmOutputTarget target) {
        super(format, target, null, 20);
    }
}
