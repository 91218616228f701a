/*
 * Single mutable field; callers set timestamp and hand the record on.
 */
package app.core;

/** A decoded frame waiting to be shown, with its presentation time. */
public final class FrameRecord {
    public long timestamp;
}
