/*
 * Enum whose constant picks the cover-art writer for an export; NONE skips cover art.
 */
package app.core;

/** How cover art is written into an exported file: as ID3 tags (MP3), as M4A atoms, or not at all. */
public enum ExportMode {
    MP3,
    M4A,
    NONE
}
