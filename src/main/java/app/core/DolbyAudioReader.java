/*
 * Stores the three reader settings, fixed at construction and passed through without checks.
 */
package app.core;

/**
 * Transport stream reader of a Dolby audio elementary stream (variant 0: AC-3 / E-AC-3, 1: AC-4)
 * with its language and role flags. This port keeps only its configuration.
 */
public final class DolbyAudioReader {
    public final String language;
    public final int roleFlags;
    public final int variant;

    public DolbyAudioReader(String language, int roleFlags, int variant) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.variant = variant;
    }
}
