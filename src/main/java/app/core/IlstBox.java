package app.core;

/** Sniff result: the file is an MP4 of a brand this reader does not support. */
public final class IlstBox implements ParseResult {
}
