package app.core;

/** The item a play button of a list was tapped for. */
public final class PlayEvent {
}
