/*
 * Runs once per decoded chunk. It tracks the source rate and channels, updates the shared
 * AudioFormatInfo, opens the writer for its kind on first use, then writes and returns the
 * writer's answer. An IOException from opening or writing ends decoding by returning false.
 */
package app.core;

import android.media.MediaFormat;

import java.io.IOException;

import kotlin.jvm.functions.Function3;

/**
 * Sink of a decode loop: takes each decoded 16-bit PCM chunk with the codec's output format and the chunk's
 * presentation time (µs) and answers whether decoding should go on. By kind: 20 writes to a {@link PcmOutputTarget}
 * (extra is the input path) and keeps format at the decoder's output format; 21 writes to a {@link PcmFileWriter}
 * and 22 to a {@link PcmStreamWriter}, which convert to the target format (extra), and format then holds the
 * format written.
 */
public class PcmChunkHandler implements Function3<byte[], MediaFormat, Long, Boolean> {
    public final AudioFormatInfo format;
    public final Object writer;
    public final Object extra;
    public final int kind;
    /**
     * Start from the given format and are replaced whenever the codec's output format carries both
     * keys.
     */
    private int sourceRate;
    private int sourceChannels;

    public PcmChunkHandler(AudioFormatInfo format, Object writer, Object extra, int kind) {
        this.format = format;
        this.writer = writer;
        this.extra = extra;
        this.kind = kind;
        this.sourceRate = format.sampleRate;
        this.sourceChannels = format.channels;
    }

    @Override
    public Boolean invoke(byte[] chunk, MediaFormat outputFormat, Long ptsUs) {
        // Both keys must be present; a format with only one of them leaves both values unchanged,
        // so rate and channels never come from different formats.
        if (outputFormat != null && outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)
                && outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            sourceRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            sourceChannels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        // Example: a 44100 Hz stereo source written as 16000 Hz mono leaves format at 16000 and 1
        // for kind 21, while other kinds show 44100 and 2.
        if (kind == 21 || kind == 22) {
            format.sampleRate = ((TargetFormat) extra).sampleRate;
            format.channels = ((TargetFormat) extra).channels;
        } else {
            format.sampleRate = sourceRate;
            format.channels = sourceChannels;
        }
        try {
            switch (kind) {
                case 21: {
                    PcmFileWriter fileWriter = (PcmFileWriter) writer;
                    // Opened only once, with the source values known at the first chunk, so later
                    // format changes do not reach it.
                    if (!fileWriter.opened) {
                        fileWriter.sampleRate = sourceRate;
                        fileWriter.channelCount = sourceChannels;
                        fileWriter.open();
                    }
                    return fileWriter.write(chunk);
                }
                case 22: {
                    PcmStreamWriter streamWriter = (PcmStreamWriter) writer;
                    // A source rate of 0 or less marks an unprepared writer, so it is set up on
                    // the first chunk only.
                    if (streamWriter.getSourceSampleRate() <= 0) {
                        streamWriter.setSourceSampleRate(sourceRate);
                        streamWriter.setSourceChannelCount(sourceChannels);
                        streamWriter.prepare();
                    }
                    return streamWriter.write(chunk);
                }
                default: {
                    // Kind 20 and any other kind land here; the target's rate and channels are
                    // refreshed on every chunk, and a missing timestamp is written as 0.
                    PcmOutputTarget target = (PcmOutputTarget) writer;
                    target.sampleRate = sourceRate;
                    target.channels = sourceChannels;
                    return target.write(chunk, ptsUs == null ? 0L : ptsUs);
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
