/*
 * Has no members beyond the shared INSTANCE singleton.
 */
package app.core;

public final class PcmAudioUtilsEncoder {
    public static final PcmAudioUtilsEncoder INSTANCE = new PcmAudioUtilsEncoder();
}
