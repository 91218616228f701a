package app.core;

/** A track output that drops everything written to it (for tracks the extractor output does not want). */
public class DiscardingTrackSink implements TrackSink {
}
