/*
 * Writes 16-bit little-endian PCM to a file while matching a target sample rate and channel count.
 * Callers set sampleRate and channelCount, call open() to pick the sink, feed data through
 * write(), and finish with isComplete() or close(). write() keeps only whole frames and carries
 * any partial frame in pending to the next call. It converts channels itself and leaves rate
 * conversion to an SsrcWriter. The shared CancelSignal stops writes through the resampler and
 * makes isComplete() report failure.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class PcmFileWriter implements AutoCloseable {
    public final CancelSignal isCancelled;
    public final TargetFormat format;
    public final String outputPath;
    /**
     * sampleRate and channelCount describe the incoming data and must be set before open().
     */
    public int sampleRate;
    public FileOutputStream fileStream;
    public SsrcWriter resamplingWriter;
    public boolean hasData;
    public boolean opened;
    /**
     * Holds the trailing bytes of the last call that did not fill a whole frame. They are
     * prepended to the next input.
     */
    public byte[] pending = new byte[0];
    public int channelCount;

    public PcmFileWriter(String outputPath, TargetFormat format, CancelSignal isCancelled) {
        Checks.checkNotNullParameter(outputPath, "outputPath");
        Checks.checkNotNullParameter(isCancelled, "isCancelled");
        this.outputPath = outputPath;
        this.format = format;
        this.isCancelled = isCancelled;
    }

    /**
     * Reads a signed sample with the low byte first. The high byte keeps its sign, so {0x34, 0x12}
     * gives 4660 and {0x00, 0xFF} gives -256.
     */
    public static short readShortLe(int i, byte[] bArr) {
        return (short) ((bArr[i + 1] << 8) | (bArr[i] & 255));
    }

    public static void writeShortLe(byte[] bArr, int i, short s) {
        bArr[i] = (byte) (s & 255);
        bArr[i + 1] = (byte) ((s >> 8) & 255);
    }

    @Override
    public final void close() throws IOException {
        // Runs pending through write() once more; any bytes still short of a whole frame stay in
        // pending.
        if (this.pending.length != 0) {
            write(new byte[0]);
        }
        FileOutputStream fileOutputStream = this.fileStream;
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (Exception unused) {
            }
        }
        this.fileStream = null;
        SsrcWriter writer = this.resamplingWriter;
        if (writer != null) {
            try {
                writer.close();
            } catch (Exception e) {
                writer.error.set(e);
            }
            // A resampler failure, whether it happened while writing or while closing, clears
            // hasData so isComplete() reports false.
            if (writer.error.get() != null) {
                this.hasData = false;
            }
        }
        this.resamplingWriter = null;
    }

    public final void open() throws IOException {
        // Nothing happens until both values are positive, and a second call does nothing. Before a
        // successful open, write() finds no sink and returns false.
        if (this.opened || this.sampleRate <= 0 || this.channelCount <= 0) {
            return;
        }
        File parentFile = new File(this.outputPath).getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        int i = this.sampleRate;
        TargetFormat target = this.format;
        boolean rateDiffers = i != target.sampleRate;
        boolean channelsDiffer = this.channelCount != target.channelCount;
        // Same rate, with or without a channel change, writes straight to the file. A rate change
        // alone gets a resampler using the source channel count. For example, 44100 Hz stereo to
        // 16000 Hz mono gives a resampler set for 16000 Hz and 1 channel.
        if (!rateDiffers && !channelsDiffer) {
            this.fileStream = new FileOutputStream(this.outputPath);
        } else {
            if (rateDiffers && !channelsDiffer) {
                this.resamplingWriter = new SsrcWriter(this.outputPath, i, this.channelCount, target.sampleRate, this.isCancelled);
            } else if (!rateDiffers && channelsDiffer) {
                this.fileStream = new FileOutputStream(this.outputPath);
            } else {
                // channels are converted in write() before the data reaches the resampler
                this.resamplingWriter = new SsrcWriter(this.outputPath, i, target.channelCount, target.sampleRate, this.isCancelled);
            }
        }
        this.opened = true;
    }

    public final boolean isComplete() throws IOException {
        close();
        // A cancelled job counts as incomplete even if data was written.
        if (((Boolean) this.isCancelled.check()).booleanValue()) {
            return false;
        }
        return this.hasData && new File(this.outputPath).length() > 0;
    }

    public final boolean write(byte[] inBuf) throws IOException {
        boolean z = this.channelCount != this.format.channelCount;
        if (this.pending.length != 0) {
            inBuf = ByteArrays.concat(this.pending, inBuf);
        }
        // The frame size in bytes is two bytes per sample times the channel count. A non-positive
        // channel count returns true without writing anything.
        int i = this.channelCount * 2;
        if (i <= 0) {
            return true;
        }
        // Cuts the input to whole frames. For stereo, 2 pending bytes plus 9 new ones make 11, so
        // 8 bytes are written and 3 are kept.
        int length2 = inBuf.length - (inBuf.length % i);
        if (length2 <= 0) {
            this.pending = inBuf;
            return true;
        }
        byte[] bArrCopyRange = ByteArrays.copyRange(inBuf, 0, length2);
        this.pending = length2 < inBuf.length ? ByteArrays.copyRange(inBuf, length2, inBuf.length) : new byte[0];
        // Conversion works frame by frame into a buffer sized for the target channel count.
        if (z) {
            int i2 = this.channelCount;
            int i3 = this.format.channelCount;
            int frames = bArrCopyRange.length / (i2 * 2);
            byte[] bArr = new byte[frames * i3 * 2];
            int i4 = 0;
            int i5 = 0;
            int i6 = 0;
            while (true) {
                if (i5 >= frames) {
                    bArrCopyRange = Arrays.copyOf(bArr, i6);
                    Checks.checkNotNullExpressionValue(bArrCopyRange, "copyOf(...)");
                    break;
                }
                // Mono to stereo copies each sample into both channels.
                if (i2 == 1 && i3 == 2) {
                    short s2 = readShortLe(i4, bArrCopyRange);
                    i4 += 2;
                    writeShortLe(bArr, i6, s2);
                    writeShortLe(bArr, i6 + 2, s2);
                    i6 += 4;
                } else {
                    short s;
                    if (i2 == 2 && i3 == 1) {
                        short left = readShortLe(i4, bArrCopyRange);
                        short right = readShortLe(i4 + 2, bArrCopyRange);
                        i4 += 4;
                        // The sum is taken as an int, so it cannot overflow a short. 1000 and
                        // -3000 average to -1000, and the division truncates toward zero.
                        s = (short) ((left + right) / 2);
                    } else if (i2 > 2 && i3 == 1) {
                        int i12 = 0;
                        for (int i13 = 0; i13 < i2; i13++) {
                            i12 += readShortLe(i4, bArrCopyRange);
                            i4 += 2;
                        }
                        // More than two source channels are averaged into a single mono sample.
                        s = (short) (i12 / i2);
                    } else {
                        // Any other pair, such as stereo to five channels, logs a warning and
                        // makes write() return false. pending has already been updated by then.
                        Logger3.warn("TargetAlignedPcmWriter: 不支持的声道 " + i2 + " → " + i3);
                        bArrCopyRange = null;
                        break;
                    }
                    writeShortLe(bArr, i6, s);
                    i6 += 2;
                }
                i5++;
            }
            if (bArrCopyRange == null) {
                return false;
            }
        }
        SsrcWriter writer = this.resamplingWriter;
        boolean written;
        if (writer != null) {
            int length = bArrCopyRange.length;
            // The resampler refuses data once it is closed, cancelled or has failed. A write
            // exception is stored in its error rather than thrown, so close() sees it later.
            if (writer.closed || (Boolean) writer.isCancelled.check() || writer.error.get() != null) {
                written = false;
            } else {
                try {
                    writer.output.write(bArrCopyRange, 0, length);
                    written = true;
                } catch (Exception e) {
                    writer.error.set(e);
                    written = false;
                }
            }
        } else {
            FileOutputStream fileOutputStream = this.fileStream;
            if (fileOutputStream == null) {
                written = false;
            } else {
                // A plain file write lets an IOException reach the caller.
                fileOutputStream.write(bArrCopyRange);
                written = true;
            }
        }
        // An empty chunk returns true without setting hasData.
        if (written && bArrCopyRange.length != 0) {
            this.hasData = true;
        }
        return written;
    }
}
