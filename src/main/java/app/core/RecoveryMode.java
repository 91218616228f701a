/*
 * Lists five recovery modes, with ordinals 0 to 4 in declaration order.
 */
package app.core;

public enum RecoveryMode {
    STRIP_OCR,
    LOCAL_OCR,
    ORPHAN_RECOVER,
    SHORT_FALLBACK,
    UNKNOWN_VAD,
}
