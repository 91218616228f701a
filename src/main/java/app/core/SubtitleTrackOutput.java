/*
 * Sits between an extractor and a downstream FrameParser. format picks a decoder for the track,
 * and while one is active the sample bytes collect in a local byte buffer instead of going
 * downstream. sampleMetadata then decodes each finished sample from that buffer and advances the
 * read position, so format must precede the data and metadata calls of a sample.
 */
package app.core;

import androidx.media3.extractor.TrackOutput.CryptoData;
import java.io.EOFException;
import java.io.IOException;

// Buffers sample bytes and hands them to a subtitle decoder when one is available for the format; otherwise passes everything through.
public final class SubtitleTrackOutput implements FrameParser {
    /**
     * Null means passthrough; it is reassigned only when format sees a format different from
     * lastFormat.
     */
    public ByteDecoder activeDecoder;
    public final FrameParser downstream;
    public final ItemProvider decoderFactory;
    public Handle lastFormat;
    public final WaveformLoader2 sampleQueue = new WaveformLoader2(16);
    
    // Manual buffer management for swallowed bytes
    public int bufferStart = 0; // Where valid unconsumed data begins
    /**
     * Invariant: 0 <= bufferStart <= bufferEnd <= buffer.length; bytes before bufferStart are
     * already decoded and may be overwritten.
     */
    public int bufferEnd = 0;   // Where new incoming bytes should be appended
    public byte[] buffer = LooperUtils.EMPTY;
    public final FlvReader scratchBuffer = new FlvReader();

    public SubtitleTrackOutput(FrameParser downstream, ItemProvider decoderFactory) {
        this.downstream = downstream;
        this.decoderFactory = decoderFactory;
    }

    @Override
    public final void appendData(FlvReader data, int length, int commitSample) {
        if (this.activeDecoder == null) {
            this.downstream.appendData(data, length, commitSample);
            return;
        }
        
        ensureCapacity(length);
        data.readInto(this.buffer, this.bufferEnd, length);
        this.bufferEnd += length;
    }

    @Override
    public final void format(Handle format) {
        String sampleMime = format.sampleMime;
        sampleMime.getClass();
        // Rejects, through Check.checkTrue, any format whose track type from MimeUtils is not 3.
        Check.checkTrue(MimeUtils.getTrackType(format.sampleMime) == 3);
        
        if (!format.equals(this.lastFormat)) {
            this.lastFormat = format;
            this.activeDecoder = decoderFactory.hasItem(format) ? decoderFactory.getItem(format) : null;
        }
        
        if (this.activeDecoder == null) {
            this.downstream.format(format);
        } else {
            // The downstream sees a rewritten format: the original sample MIME goes into mimeType,
            // the filter graph is set from the cues MIME, and repeatCount carries the decoder's
            // index from decoderFactory.
            TranscodeRequest builder = format.toBuilder();
            builder.filterGraph = MimeUtils.getMimeType("application/x-media3-cues");
            builder.mimeType = sampleMime;
            builder.timeoutMs = Long.MAX_VALUE;
            builder.repeatCount = this.decoderFactory.indexOf(format);
            this.downstream.format(new Handle(builder));
        }
    }

    @Override
    public final int readFromInput(InputReader stream, int maxBytesToRead, boolean local) throws IOException {
        if (this.activeDecoder == null) {
            return this.downstream.readFromInput(stream, maxBytesToRead, local);
        } else {
            ensureCapacity(maxBytesToRead);
            int bytesRead = stream.read(this.buffer, this.bufferEnd, maxBytesToRead);
            // At end of input, -1 is returned when local is true; otherwise an EOFException is
            // thrown.
            if (bytesRead == -1) {
                if (local) {
                    return -1;
                } else {
                    throw new EOFException();
                }
            } else {
                this.bufferEnd += bytesRead;
                return bytesRead;
            }
        }
    }

    @Override
    public final void sampleMetadata(long timestampUs, int flags, int size, int offset, CryptoData encryptionData) {
        if (this.activeDecoder == null) {
            this.downstream.sampleMetadata(timestampUs, flags, size, offset, encryptionData);
        } else {
            Check.checkTrueWithMessage(encryptionData == null, "DRM on subtitles is not supported");
            
            // The sample ends offset bytes before bufferEnd; e.g. bufferEnd 100, offset 10, size
            // 30 gives subtitleStart 60 and leaves bufferStart at 90.
            int subtitleStart = (this.bufferEnd - offset) - size;
            this.activeDecoder.decodeInto(
                    this.buffer,
                    subtitleStart,
                    size,
                    TimestampFlag.DEFAULT,
                    new Outline(this, timestampUs, flags)
            );
            
            this.bufferStart = subtitleStart + size;
            // Once every buffered byte is consumed both indices reset, so later writes start at
            // index 0 without copying.
            if (this.bufferStart == this.bufferEnd) {
                this.bufferStart = 0;
                this.bufferEnd = 0;
            }
        }
    }

    // Squeezes everything back down to index 0 and reallocates the array if necessary.
    public final void ensureCapacity(int requiredLength) {
        if ((this.buffer.length - this.bufferEnd) >= requiredLength) {
            return;
        }
        
        // Example: length 64, start 40, end 60, with 10 more bytes needed leaves only 4 free; the
        // target max(30, 40) = 40 fits, so the 20 live bytes move to the front of the same array.
        int required = (this.bufferEnd - this.bufferStart) + requiredLength;
        int increased = 2 * (this.bufferEnd - this.bufferStart);
        int targetSize = Math.max(required, increased);

        byte[] newBuffer = targetSize <= this.buffer.length ? this.buffer : new byte[targetSize];
        int bytesToCopy = this.bufferEnd - this.bufferStart;
        System.arraycopy(buffer, bufferStart, newBuffer, 0, bytesToCopy);
        
        this.bufferStart = 0;
        this.bufferEnd = bytesToCopy;
        this.buffer = newBuffer;
    }
}
