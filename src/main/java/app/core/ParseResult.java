package app.core;

/** The outcome of scanning a media file's boxes: a recognised kind, or a marker for failure. */
public interface ParseResult {
}
