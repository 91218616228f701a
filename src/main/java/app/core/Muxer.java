package app.core;

/** Writes encoded tracks into a media container. */
public interface Muxer {
}
