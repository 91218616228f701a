/*
 * The declaration order runs from the strongest marker to the weakest.
 */
package app.core;

/** What marked a voice-message bar on a chat screenshot, strongest first: the green speaker icon, a green anchor, a gray mask. */
public enum BarSource {
    GREEN_SPEAKER_ICON, GREEN_ANCHOR, GRAY_MASK
}
