/*
 * Plain mutable holder with no logic; its public fields stay at zero or null until a reader fills
 * them.
 */
package app.core;

/**
 * One sample as read from a sample queue: its flags (4 = end of stream), and where its data is:
 * offset, size and the extra per-sample data (e.g. crypto data).
 */
public class SampleBuffer {
    public int flags;
    public long offset;
    public int size;
    public Object auxData;
}
