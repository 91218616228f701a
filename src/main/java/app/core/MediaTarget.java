package app.core;

/** Target part of a media description. */
public interface MediaTarget {
}
