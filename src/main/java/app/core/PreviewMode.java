/*
 * Two values that PreviewModeHolder stores as the current owner.
 */
package app.core;

/** Who owns audio output: the background player or an editing screen's preview. */
public enum PreviewMode {
    BACKGROUND,
    EDIT_PREVIEW
}
