/*
 * Immutable value holder. The constructor stores the three sizes and the prefix as given, with no
 * range or null checks, so callers must validate them.
 */
package app.core;

/** AES-EAX key parameters: key, IV and tag sizes in bytes and the output prefix. */
public final class AesEaxParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final OutputPrefix variant;

    public AesEaxParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, OutputPrefix variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
