/*
 * Plain mutable holder for a flags word, a count and a timestamp.
 */
package app.core;

public final class Snapshot {

    public int flags;

    public int count;

    public long timestamp;
}
