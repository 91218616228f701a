/*
 * An immutable pair of language and initialization bytes; the array is kept as passed, so later
 * changes to it show through.
 */
package app.core;

/** A subtitle stream described in a transport stream's program map: its language and initialization data. */
public final class SubtitleDescriptor {
    public final String language;
    public final byte[] initializationData;

    public SubtitleDescriptor(String language, byte[] initializationData) {
        this.language = language;
        this.initializationData = initializationData;
    }
}
