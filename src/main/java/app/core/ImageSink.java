package app.core;

/** Receives decoded images. */
public interface ImageSink {
}
