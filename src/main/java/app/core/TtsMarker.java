/*
 * Immutable carrier of the text to read, set once in the constructor.
 */
package app.core;

/** Marks a range of styled text to be read out verbatim. */
public final class TtsMarker {
    public final String verbatim;

    public TtsMarker(String verbatim) {
        this.verbatim = verbatim;
    }
}
