/*
 * Single-value enum: PCM_SIGNED is the only encoding defined.
 */
package app.core;

/** Sample encoding of a PCM stream ({@link PcmConfig}). */
public enum PcmEncoding {
    PCM_SIGNED
}
