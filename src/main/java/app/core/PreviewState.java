/*
 * The possible preview states: empty, showing a preview, or processing.
 */
package app.core;

public enum PreviewState {
    EMPTY,
    PREVIEW,
    PROCESSING
}
