/*
 * Two choices of channel layout; MONO collapses every channel into one.
 */
package app.core;

/** Channels of a converted file: as the source has them, or mixed down to mono. */
public enum ChannelMode {
    FOLLOW_SOURCE,
    MONO
}
