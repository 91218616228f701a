/*
 * Immutable pair of a key size and a prefix, stored unchecked; this holder keeps no IV or tag
 * size.
 */
package app.core;

/** AES-GCM-SIV key parameters: key size in bytes and the output prefix. */
public final class AesGcmSivParameters {
    public final int keySizeBytes;
    public final OutputPrefix variant;

    public AesGcmSivParameters(int keySizeBytes, OutputPrefix variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
