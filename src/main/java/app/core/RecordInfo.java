package app.core;

/** Record details passed over a remote callback. */
public final class RecordInfo {
}
