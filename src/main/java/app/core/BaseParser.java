package app.core;

/** Base of the MP4 box parsers' shared state. */
public abstract class BaseParser {
}
