/*
 * A two-way setting the encoder consults when choosing its output bit rate.
 */
package app.core;

/** How the MP3 encoder picks its bit rate: adapted to the source, or the explicit rate given. */
public enum ClipConfig {
    ADAPTIVE,
    EXPLICIT
}
