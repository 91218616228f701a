/*
 * A single constant, so code switching on it has only VOICE_ROW to handle.
 */
package app.core;

/** How an OCR page profile finds voice messages on screen: by their voice rows. */
public enum DetectMode {
    VOICE_ROW
}
