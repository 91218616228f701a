/*
 * An immutable value: the three strings are set in the constructor and never change afterwards.
 */
package app.core;

/** The title, artist and album tags read from an audio file (null when absent). */
public final class TagInfo {
    public final String title;
    public final String artist;
    public final String album;

    public TagInfo(String title, String artist, String album) {
        this.title = title;
        this.artist = artist;
        this.album = album;
    }
}
