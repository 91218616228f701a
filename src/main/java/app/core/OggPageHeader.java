/*
 * Parses Ogg page headers from a StreamReader into public fields, reusing one scratch buffer and
 * one lace table for every page. findHeaderQuietly scans forward one byte at a time for the
 * capture pattern and resets peekPosition to 0 when it finds it. populateHeader then reads the
 * fixed 27-byte header and the segment table, filling the header type, granule position, segment
 * count, header size and payload size.
 */
package app.core;

import java.io.EOFException;

public final class OggPageHeader {
    public int headerSize;
    public int headerType;
    public long granulePosition;
    public int pageSegmentCount;
    public int payloadSize;
    /**
     * One entry per segment; 255 is the largest count the single unsigned count byte can give.
     */
    public final int[] laces = new int[255];
    public final FlvReader scratch = new FlvReader(255);

    public final boolean findHeaderQuietly(StreamReader streamReader, long limit) {
        // Precondition: the reader must have no peeked bytes pending on entry.
        Check.check(streamReader.peekPosition == 0);
        FlvReader flvReader = this.scratch;
        flvReader.ensureCapacity(4);
        // A limit of -1 means unbounded; otherwise scanning stops once fewer than 4 bytes remain,
        // e.g. position 96 with limit 100 ends the loop.
        while (limit == -1 || streamReader.position + 4 < limit) {
            boolean found = false;
            try {
                found = streamReader.readFully(flvReader.bytes, 0, 4, true);
            } catch (EOFException ignored) {
            }
            if (!found) {
                break;
            }
            flvReader.setPosition(0);
            // "OggS" capture pattern
            if (flvReader.readUnsignedInt() == 1332176723L) {
                streamReader.peekPosition = 0;
                return true;
            }
            // No match here, so the scan moves ahead one byte and retries, letting a pattern at
            // any offset be found.
            streamReader.skip(1);
        }
        // On failure, bytes are consumed one at a time up to limit, or until readByte reports -1,
        // before false is returned.
        while ((limit == -1 || streamReader.position < limit) && streamReader.readByte(1) != -1) {
        }
        return false;
    }

    public final boolean populateHeader(StreamReader streamReader, boolean quiet) throws StreamFormatException, EOFException {
        boolean success;
        // Fields are cleared first so that a failure before the header is parsed leaves zeros
        // rather than the previous page's values.
        this.headerType = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        FlvReader flvReader = this.scratch;
        flvReader.ensureCapacity(27);
        try {
            // With quiet set, a short read gives false instead of an EOFException.
            success = streamReader.readFully(flvReader.bytes, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            success = false;
        }
        // "OggS" capture pattern
        if (!success || flvReader.readUnsignedInt() != 1332176723L) {
            return false;
        }
        // The byte after the pattern is the stream structure version, and only 0 is accepted.
        if (flvReader.readUnsignedByte() != 0) {
            if (!quiet) {
                throw StreamFormatException.unsupportedFeature("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = flvReader.readUnsignedByte();
        this.granulePosition = flvReader.readLongLe();
        // Skips the serial number, page sequence number and checksum, three 4-byte fields, to
        // reach the segment count at byte offset 26.
        flvReader.skipInt();
        flvReader.skipInt();
        flvReader.skipInt();
        this.pageSegmentCount = flvReader.readUnsignedByte();
        // The fixed 27 bytes plus one byte per segment, e.g. 3 segments give a 30-byte header.
        this.headerSize = this.pageSegmentCount + 27;
        flvReader.ensureCapacity(this.pageSegmentCount);
        try {
            success = streamReader.readFully(flvReader.bytes, 0, this.pageSegmentCount, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            success = false;
        }
        if (!success) {
            return false;
        }
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int readUnsignedByte = flvReader.readUnsignedByte();
            this.laces[i] = readUnsignedByte;
            // Payload size is the sum of the lace values, e.g. laces 255, 255 and 10 give 520.
            this.payloadSize += readUnsignedByte;
        }
        return true;
    }
}
