package app.core;

/** The output a media extractor writes one track's format and samples to. */
public interface TrackSink {
}
