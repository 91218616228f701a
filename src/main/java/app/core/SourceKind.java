/*
 * Ordinals follow declaration order: MP3 0, MP4 1, UNSUPPORTED 2.
 */
package app.core;

/** How an audio file's tags are written: ID3 (MP3), MP4 atoms, or not at all. */
public enum SourceKind {
    MP3,
    MP4,
    UNSUPPORTED
}
