/*
 * A sink that consumes input bytes by reading them into one 16000-byte scratch buffer and dropping
 * them. Sample metadata is ignored, and the handle is only stored.
 */
package app.core;

public final class StreamBufferSink implements SampleSink {
    public Handle activeLevels;
    public final byte[] scratch = new byte[16000];

    /**
     * Reads in pieces of at most 16000 bytes until amount is used up, e.g. 40000 as 16000, 16000
     * and 8000.
     */
    @Override
    public final void discard(FlvReader r, int amount, int allowEndOfInput) {
        while (amount > 0) {
            byte[] bArr = this.scratch;
            int count = Math.min(amount, bArr.length);
            r.readFully(bArr, 0, count);
            amount -= count;
        }
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata sampleMetadata) {
    }

    /**
     * Loops over partial reads and returns amount once all bytes are consumed; an amount of 0
     * returns 0 without reading.
     */
    @Override
    public final int consumeInput(ByteInput r, int amount, boolean allowEndOfInput) throws ParseFailure, DownloadException, EndOfInputException, RequestException, IoFailure, UnsupportedFeatureException {
        int remaining = amount;
        while (remaining > 0) {
            byte[] bArr = this.scratch;
            int read = r.read(bArr, 0, Math.min(remaining, bArr.length));
            // End of input before the requested amount is consumed returns the end-of-input result
            // when allowed, and otherwise fails the check instead of looping forever on -1.
            if (read == -1 && allowEndOfInput) {
                return read;
            }
            Check.require(read != -1);
            remaining -= read;
        }
        return amount;
    }

    @Override
    public final void setHandle(Handle handle) {
        this.activeLevels = handle;
    }
}
