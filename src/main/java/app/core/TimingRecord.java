/*
 * The five final fields are fixed by the constructor. code, durationSeconds, sampleRate and
 * channelCount are mutable and stay 0 until something sets them after construction.
 */
package app.core;

/**
 * A record read from a parcel: when it was taken, its type and status, a count out of a total.
 * As an audio description it also gives a codec code, the duration in seconds, sample rate and
 * channel count.
 */
public final class TimingRecord {
    public final long timestamp;
    public final int recordType;
    public final int status;
    public final int count;
    public final int total;
    public int code;
    public long durationSeconds;
    public int sampleRate;
    public int channelCount;

    public TimingRecord(long timestamp, int recordType, int status, int count, int total) {
        this.timestamp = timestamp;
        this.recordType = recordType;
        this.status = status;
        this.count = count;
        this.total = total;
    }
}
