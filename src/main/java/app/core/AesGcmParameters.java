/*
 * Immutable value holder whose constructor stores the sizes and the variant unchecked. Unlike the
 * EAX and GCM-SIV holders, its variant is an UndecidedSymbol rather than an OutputPrefix.
 */
package app.core;

/** AES-GCM key parameters: key, IV and tag sizes in bytes and the output prefix variant. */
public final class AesGcmParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final UndecidedSymbol variant;

    public AesGcmParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, UndecidedSymbol variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
