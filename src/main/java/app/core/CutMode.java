/*
 * CutCoroutine picks its FFmpeg arguments according to which value is active.
 */
package app.core;

/** What a cut does with the selected range: keep only it, or remove it and keep the rest. */
public enum CutMode {
    KEEP,
    REMOVE
}
