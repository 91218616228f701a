/*
 * Declared order gives ordinals 0 to 2: EMPTY, EDIT, PROCESSING.
 */
package app.core;

/** State of an audio edit screen: no source yet, editing, or processing the result. */
public enum EditMode {
    EMPTY,
    EDIT,
    PROCESSING
}
