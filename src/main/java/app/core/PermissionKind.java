/*
 * Three constants with no fields; their ordinals follow the order declared.
 */
package app.core;

/** A permission the transcription wizard asks for, in prompt order: record audio, overlay, accessibility. */
public enum PermissionKind {
    RECORD,
    FLOAT,
    ACCESSIBILITY
}
