/*
 * Only two choices, so code switching on it needs just these two cases.
 */
package app.core;

/** Which part of a cut is saved: the chosen range, or the audio around it. */
public enum TrimMode {
    KEEP,
    REMOVE
}
