/*
 * Base class for stream readers: subclasses supply readGranule and readPacket, while this class
 * keeps the shared read position, seek target, timing, state and a reusable ViewPool buffer, and
 * reset returns the reader to header reading.
 */
package app.core;

public abstract class StreamReader {

    public FrameParser input;

    public long durationUs;
    public long positionBytes;
    public int flags;
    public SeekSource seeker;
    public boolean seeking;
    public OutputTrackProvider output;

    public boolean seekPending;

    public ViewPool buffer;

    public final Packet packet;

    public int state;

    public long seekPosition;

    public long timeUs;

    public void setPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public abstract long readGranule(FlvReader parser);

    public abstract boolean readPacket(
            FlvReader parser, long durationUs, ViewPool position) throws ContentException;

    public void reset(boolean resetSampleData) {
        // A full reset also replaces the buffer and zeroes timeUs before moving to
        // STATE_READING_HEADER; otherwise the state becomes the skip-samples variant and the
        // buffer and time are kept. Both paths set positionBytes to -1 and seekPosition to 0.
        if (resetSampleData) {
            buffer = new ViewPool(15, false);
            timeUs = 0;
            state = STATE_READING_HEADER;
        } else {
            state = STATE_READING_HEADER_SKIP_SAMPLES;
        }
        positionBytes = -1;
        seekPosition = 0;
    }

    {
        packet = new Packet();
        // The initializer runs before any constructor body, so packet and buffer exist in every
        // subclass instance; buffer is built with the same arguments that a full reset uses.
        buffer = new ViewPool(15, false);
    }

    public static final int STATE_READING_HEADER = 0;

    private static final int STATE_READING_HEADER_SKIP_SAMPLES = 1;
}
