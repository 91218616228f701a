/*
 * Rebuilds length-prefixed sections from a stream of packets and hands each complete section to
 * the output. consume waits for a packet flagged as a payload start before it reads anything. It
 * then collects a 3-byte header and the body into the internal buffer, across as many packets as
 * needed, and parseState counts how many bytes of the current section are held. A final chunk must
 * pass a check before delivery, and a failed check or a stuffing byte forces a resync. start
 * forwards to the output, and both start and reset only raise needsReset, so the next payload
 * start begins a fresh section.
 */
package app.core;

public final class ChunkDecoder implements ChunkListener {
    public final FlvReader buffer;
    public boolean isFinalChunk;
    public final ChunkOutput output;
    /**
     * Number of bytes of the current section copied into buffer so far. Below 3 the header is
     * still incomplete.
     */
    public int parseState;
    public int pendingLength;
    /**
     * While true, incoming bytes are dropped until a packet flagged as a payload start arrives.
     */
    public boolean needsReset;

    public ChunkDecoder(ChunkOutput chunkOutput) {
        this.output = chunkOutput;
        // Starts with 32 bytes of room and grows once a section's length is known.
        this.buffer = new FlvReader(32);
    }

    @Override // app.core.ChunkListener
    public final void start(StreamInfo streamInfo, OutputTrackProvider outputTrackProvider, ChunkInfo chunkInfo) {
        this.output.start(streamInfo, outputTrackProvider, chunkInfo);
        // Forcing a resync here keeps a half-read section from being joined to data from the new
        // stream.
        this.needsReset = true;
    }

    @Override // app.core.ChunkListener
    public final void reset() {
        this.needsReset = true;
    }

    @Override // app.core.ChunkListener
    public final void consume(int flags, FlvReader packet) {
        int payloadStartPosition = -1;
        // Bit 0 of flags marks a packet where a payload starts. Its first byte is a pointer field
        // giving how many bytes to skip; e.g. pointer 5 read at position 1 puts the section start
        // at 6.
        boolean payloadStart = (flags & 1) != 0;
        if (payloadStart) {
            int pointerField = packet.readUnsignedByte();
            payloadStartPosition = packet.position + pointerField;
        }
        if (this.needsReset) {
            // Without a payload start there is no known section boundary, so the whole packet is
            // dropped.
            if (!payloadStart) {
                return;
            }
            this.needsReset = false;
            packet.setPosition(payloadStartPosition);
            this.parseState = 0;
        }
        while (packet.remaining() > 0) {
            int state = this.parseState;
            FlvReader flvReader = this.buffer;
            if (state < 3) {
                if (state == 0) {
                    // Peek at the first byte; 0xFF marks stuffing until the next payload start.
                    int firstByte = packet.readUnsignedByte();
                    packet.setPosition(packet.position - 1);
                    if (firstByte == 255) {
                        this.needsReset = true;
                        return;
                    }
                }
                // Header bytes can arrive split across packets, so only the bytes still missing,
                // up to 3 in all, are copied.
                int headerCount = Math.min(packet.remaining(), 3 - this.parseState);
                packet.readBytes(flvReader.data, this.parseState, headerCount);
                int headerRead = this.parseState + headerCount;
                this.parseState = headerRead;
                if (headerRead == 3) {
                    flvReader.setPosition(0);
                    flvReader.skip(3);
                    flvReader.discard(1);
                    int headerHigh = flvReader.readUnsignedByte();
                    int headerLow = flvReader.readUnsignedByte();
                    this.isFinalChunk = (headerHigh & 128) != 0;
                    // Length is the low 4 bits of the second header byte joined with the third
                    // byte, plus 3 for the header. E.g. bytes 0x81 and 0x10 give 272 + 3 = 275,
                    // and the top bit of 0x81 marks a final chunk.
                    this.pendingLength = ((headerLow) | ((headerHigh & 15) << 8)) + 3;
                    byte[] data = flvReader.data;
                    if (data.length < this.pendingLength) {
                        // The buffer doubles as needed but never grows past 4098, the largest
                        // length the 12-bit field can produce (4095 + 3).
                        flvReader.ensureCapacity(Math.min(4098, Math.max(this.pendingLength, data.length * 2)));
                    }
                }
            } else {
                // Body bytes are likewise gathered across packets until pendingLength bytes are
                // held.
                int bodyCount = Math.min(packet.remaining(), this.pendingLength - this.parseState);
                packet.readBytes(flvReader.data, this.parseState, bodyCount);
                int bodyRead = this.parseState + bodyCount;
                this.parseState = bodyRead;
                if (bodyRead == this.pendingLength) {
                    if (this.isFinalChunk) {
                        // For a final chunk, the whole section must pass LooperUtils.verify. A
                        // non-zero result discards the section and resyncs. On success, the last 4
                        // bytes are excluded from what is passed on.
                        if (LooperUtils.verify(flvReader.data, 0, this.pendingLength, -1) != 0) {
                            this.needsReset = true;
                            return;
                        }
                        flvReader.skip(this.pendingLength - 4);
                    } else {
                        flvReader.skip(this.pendingLength);
                    }
                    flvReader.setPosition(0);
                    // The output reads from position 0. parseState goes back to 0 so that a
                    // following section in the same packet starts with its header.
                    this.output.consume(flvReader);
                    this.parseState = 0;
                }
            }
        }
    }
}
